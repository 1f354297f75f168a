/*
 * A composable function object that renders only the side-action-button layout for the given modal
 * state.
 */
package education.modal

import androidx.compose.runtime.Composable

class ControlsStatePreviewLambda(val state: SingleEducationModalState, val changed: Int): @Composable () -> Unit { @Composable override operator fun invoke() { WithSideActionButtons(state) } }
