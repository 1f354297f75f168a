/*
 * Shared composable lambdas for dialog content: an empty column body and a header icon. The icon
 * is drawn at 36dp, centred in a 62dp box, which leaves a 13dp margin on every side.
 */
package education

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Used where a ColumnScope content slot is required but nothing should render.
     */
    val emptyContent: @Composable ColumnScope.() -> Unit = {
        // Single empty composable
    }

    val headerIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(62.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(R.drawable.ic_dialog_icon),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }
    }
}
