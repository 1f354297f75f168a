/*
 * Each get() call returns a new DeleteAccountAction wired to DeleteAccountFragmentFactory, so
 * callers supply no dependencies of their own.
 */
package app.deleteaccount.nav

import app.deleteaccount.ui.DeleteAccountFragmentFactory
import app.di.Factory

class DeleteAccountActionProvider : Factory<DeleteAccountAction> {
    private val fragmentProvider = DeleteAccountFragmentFactory

    override fun get(): DeleteAccountAction {
        return DeleteAccountAction(
            deleteAccountFragmentProvider = fragmentProvider,
        )
    }
}
