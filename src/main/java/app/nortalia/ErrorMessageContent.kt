/*
 * Shows the oneKey_Needs_Camera string resource as the error message text.
 */
package app.nortalia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ErrorMessageContent() {
    Text(text = stringResource(R.string.oneKey_Needs_Camera))
}
