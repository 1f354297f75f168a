package app.dialogs

import inject.Factory

/**
 * Returns a new argument-less AlertDialogFragment on each get; AlertDialogFragmentFactoryImpl then
 * fills in its arguments.
 */
object AlertDialogFragmentSupplier : Factory<AlertDialogFragment> {
    override fun get() = AlertDialogFragment()
}
