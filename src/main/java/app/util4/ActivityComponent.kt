/*
 * Declares the accessors an activity-level component exposes: two coroutine scopes, a dialog
 * component factory, a navigation provider and an alert dialog factory.
 */
package app.util4

import app.coroutines.MainCoroutineScope
import app.dialogs.AlertDialogFragment
import app.dialogs.DialogComponent
import app.navigation.NavigationProvider
import app.scope.CoroutineScope

interface ActivityComponent {
    fun getCoroutineScope2(): CoroutineScope
    fun getFactory(): DialogComponent.Factory
    fun getMainImmediateCoroutineScope(): MainCoroutineScope
    fun getDirections(): NavigationProvider
    fun getNavigationFactory(): AlertDialogFragment.AlertDialogFragmentFactory
}
