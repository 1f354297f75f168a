/*
 * Shows the CannotAddTools string resource as the error's supporting text.
 */
package app.nortalia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ErrorSupportContent() {
    Text(text = stringResource(R.string.CannotAddTools))
}
