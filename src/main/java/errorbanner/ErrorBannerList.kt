/*
 * Draws the error banners of a state-held list as red rows with white text; reading
 * descriptors.value during composition makes the column recompose whenever that list changes.
 */
package errorbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvalia.mymilwaukee.R

/** The [descriptors]' banners, one under another, each with its message and a button that hands it to [dismissListener]. */
@Composable
fun ErrorBannerList(descriptors: State<List<ErrorDescriptor>>, dismissListener: (ErrorDescriptor) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each element gets its own row, so two equal descriptors show twice; an empty list draws
        // no rows.
        descriptors.value.forEach { descriptor ->
            Row(
                modifier = Modifier.fillMaxWidth().background(Color(0xFFB00020)).padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the message the width the button leaves, so a long message
                // wraps instead of pushing the button off.
                Text(descriptor.message, color = Color.White, modifier = Modifier.weight(1f))
                // Nothing here hides the banner; it stays until the descriptors list no longer
                // holds it.
                TextButton(onClick = { dismissListener(descriptor) }) {
                    Text(stringResource(R.string.error_banner_dismiss), color = Color.White)
                }
            }
        }
    }
}
