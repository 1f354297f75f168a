/*
 * Dagger factory that returns a new ItemStatusBindingFactory on every get().
 */
package app.ui.binding

import dagger.internal.Factory

object ItemStatusBindingFactoryProvider: Factory<ItemStatusBindingFactory> {
    override fun get(): ItemStatusBindingFactory = ItemStatusBindingFactory()
}
