/*
 * Defines a top-level composable lambda that draws an icon whose content description is the
 * transfer_confirmation_close string resource.
 */
package app.transfer.kit

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val composableLambda = @Composable {
    Icon(
        imageVector = e0.a_2.a(),
        contentDescription = stringResource(id = R.string.transfer_confirmation_close)
    )
}
