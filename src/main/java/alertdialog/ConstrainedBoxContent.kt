/*
 * Builds a box-scoped composable that shows the help screen at index, with HelpScreenContent
 * getting the box constraints and a bottom padding taken from sizeState.
 */
package alertdialog

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

internal fun ConstrainedBoxContent(
	screenState: HelpScreenState,
	index: Int,
	sizeState: State<Dp>,
	onRetry: () -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
	val screen = screenState.screens[index]
	val boxConstraints = constraints
	val padding = PaddingValues(bottom = sizeState.value)
	HelpScreenContent(
		screen,
		padding,
		boxConstraints,
		onRetry,
	)
}
