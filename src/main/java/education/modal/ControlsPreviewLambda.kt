/*
 * A composable function object that renders only the description list for the given modal state.
 */
package education.modal

import androidx.compose.runtime.Composable

class ControlsPreviewLambda(val state: SingleEducationModalState, val changed: Int): @Composable () -> Unit { @Composable override operator fun invoke() { showDescriptionList(state) } }
