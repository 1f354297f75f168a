package app.norvetra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Content of the cut brake single select row: an icon that follows the selection and a label. */
fun norveTraRow(state: State<NorveTraOwner.State>): @Composable RowScope.() -> Unit = {
    // The selected and unselected states use different drawables
    val icon = if (state.value.selected) {
        // Drawable shown when the row is selected; any other state uses the drawable below.
        2131231089
    } else {
        2131231090
    }
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors in both states.
        // The content description embeds the numeric resource id.
        Icon(
            painter = painterResource(icon),
            contentDescription = "drawable with $icon",
            modifier = Modifier.testTag("cut_brake_row_icon"),
            tint = Color.Unspecified
        )
        // The label comes from a fixed string resource and does not change with selection.
        Text(
            text = stringResource(2131886800),
            modifier = Modifier.testTag("cut_brake_label_text")
        )
    }
}
