/*
 * A composable function object that renders BottomSheet from the modal state, passing its five
 * callbacks through unchanged.
 */
package education.modal

import androidx.compose.runtime.Composable

class ControlsContentLambda(val state: SingleEducationModalState, val unit: (Boolean) -> Unit, val unitNone: () -> Unit, val unitResult: () -> Unit, val unitValue: () -> Unit, val unitFlag: () -> Unit, val changed: Int): @Composable () -> Unit { @Composable override operator fun invoke() { BottomSheet(state, unit, unitNone, unitResult, unitValue, unitFlag) } }
