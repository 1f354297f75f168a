/*
 * Holds two composable lambdas, an icon and a text label, stored as values so callers can pass the
 * same instances as slot content.
 */
package serialnumber.scanner

import B0.h0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import d0.B4_2
import d0.i

internal object ScannerButtons {

    /**
     * The icon's content description comes from the transfer_confirmation_close string resource.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(e0.a_2.a(), stringResource(R.string.transfer_confirmation_close))
    }

    val textButtonLambda: @Composable RowScope.() -> Unit = {
        val style = B4_2.b.current.i
        Text(
            text = stringResource(2131887498),
            color = h0_2.g,
            style = style
        )
    }
}
