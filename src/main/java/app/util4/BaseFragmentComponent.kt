package app.util4

import firebase.FirebaseLogger
import fragments.AppFragmentFactory
import kotlinx.coroutines.CoroutineScope
import pickers.DatePickerSheet
import pickers.SingleSelectDialog

/**
 * What every [BaseScreenFragment] takes from the app's object graph; the graph registers one
 * instance in slider.ComponentHolder.
 */
interface BaseFragmentComponent {
    val mainImmediateCoroutineScope: CoroutineScope

    fun fragmentFactory(): AppFragmentFactory

    fun singleSelectDialogFactory(): SingleSelectDialog.Factory

    fun datePickerSheetFactory(): DatePickerSheet.Factory

    fun screenTracker(): FirebaseLogger
}
