/*
 * Supplies the alert dialog fragment factory: get and the static create both pass a new
 * AlertDialogFragmentFactoryImpl through FactoryProvider.provide.
 */
package app.dialogs

import inject.Factory
import inject.FactoryProvider

object AlertDialogFactoryProvider : Factory<AlertDialogFragment.AlertDialogFragmentFactory> {
    override fun get() = create()

    @JvmStatic
    fun create(): AlertDialogFragment.AlertDialogFragmentFactory =
        FactoryProvider.provide(AlertDialogFragmentFactoryImpl()).get()
}
