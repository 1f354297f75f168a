package core

import analytics.ScreenTracker
import app.dialogs.AlertDialogFragment
import kotlinx.coroutines.CoroutineScope
import pickers.DatePickerSheet

/**
 * What every screen.ViewBindingFragment takes from the app's object graph, found in
 * slider.ComponentRegistry.
 */
interface AppComponent {
    val directions: ScreenTracker
    val mainImmediateCoroutineScope: CoroutineScope
    val navigationFactory: AlertDialogFragment.AlertDialogFragmentFactory
    val factory: DatePickerSheet.Factory

    /** The backend's API of the given interface. */
    fun <T> getApi(service: Class<T>): T
}
