/*
 * Dagger factory that hands out a new ItemStatusCompactBindingFactory on every get().
 */
package app.ui.binding

import dagger.internal.Factory

object ItemStatusCompactBindingFactoryProvider: Factory<ItemStatusCompactBindingFactory> {
    override fun get(): ItemStatusCompactBindingFactory = ItemStatusCompactBindingFactory()
}
