/*
 * Supplies a shared composable that draws the icon from e_2.a(), tinted with the app palette's
 * icon tint and without a content description.
 */
package recalibration.timer

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import designsystem.LocalAppColors
import h0.e_2

object TotalImpactCounterIcons {
    val infoIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = e_2.a(),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
}
