/*
 * Holds three fixed Compose lambdas for the firmware update sheet: an icon slot, a button label
 * and a placeholder icon. Each lambda is created once with the object and reads its drawable or
 * string resource only when it is composed.
 */
package update.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object UpdateSheetContent {
    /**
     * The 36 dp icon is centred in a 62 dp box, so the slot takes the same space whatever the
     * icon's own bounds.
     */
    val iconContent: @Composable () -> Unit = {
        Box(modifier = Modifier.size(62.dp), contentAlignment = Alignment.Center) {
            Icon(
                painterResource(id = R.drawable.ic_firmware),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp),
            )
        }
    }

    /**
     * The lambda is a RowScope extension, so it can only be invoked inside a Row-based slot such
     * as a button's content.
     */
    val buttonContent: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(id = R.string.firmware_update_dismiss_text))
        }

    /**
     * The built-in Settings vector is used here instead of a resource drawable.
     */
    val placeholderContent: @Composable () -> Unit = {
            Icon(
                Icons.Filled.Settings,
                contentDescription = null,
            )
    }

}
