package app.ui.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import effects.ViewEffect

/** A bottom sheet that a compose screen shows from its queue, in [containerColor]. */
interface ImagePickerBottomSheet : ViewEffect {
    /** Whether hiding the sheet takes it out of the queue. */
    val removeOnHide: Boolean
    val containerColor: Color

    @Composable
    fun ColumnScope.Content(onDismiss: () -> Unit)
}
