/*
 * Lays out the education modal as a full-width column with 16 dp padding. An optional close icon
 * row comes first. Below it is either the side-action-button layout or the description list
 * followed by the bottom sheet. The modal state makes both choices, and tapping the close icon
 * runs the stored action.
 */
package education.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ControlsLayoutLambda(val changed: Int, val unitNone: () -> Unit, val unitResult: () -> Unit, val unitValue: () -> Unit, val unitFlag: () -> Unit, val action: () -> Unit, val unit: (Boolean) -> Unit, val state: SingleEducationModalState): @Composable () -> Unit { @Composable override operator fun invoke() {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The close row is emitted only when the state asks for it, so with the flag off the
        // content begins directly at the column's top padding.
        if (state.closeXButtonVisible) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)) {
                // The weighted spacer takes all free width, which pushes the icon to the row's
                // end. The row's 16 dp end padding adds to the column's own 16 dp inset.
                Spacer(modifier = Modifier.weight(1f))
                // Close icon, tinted and clickable.
                Image(
                    painter = painterResource(id = 2131231075),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable(onClick = ActionLambda(action)),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
        // The bottom sheet and its callbacks appear only in the description-list branch. The
        // side-action-button branch receives just the state.
        if (state.shouldShowToolContentEnabled)
            WithSideActionButtons(state)
        else {
            showDescriptionList(state)
            BottomSheet(state, unit, unitNone, unitResult, unitValue, unitFlag)
        }
    }
} }
