/*
 * Holds a shared close icon composable whose content description comes from a string resource, so
 * screen readers announce it.
 */
package places.transfer.confirmation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TransferConfirmationComposables {
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.transfer_confirmation_close)) }
}
