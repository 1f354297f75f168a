/*
 * Holds composable lambdas for the scanner's preview area. The first shows ScannerPreview; the
 * second lays out a hint block, a heading above a row of two texts. Storing them as values lets
 * ScannerScreen and ScannerPreview pass them as content without building new lambdas.
 */
package serialnumber.scanner

import A6.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import c1.z_2

internal object ScannerComposables {
    /**
     * ScannerScreen passes this as the input screen's preview slot.
     */
    val previewLambda: @Composable () -> Unit = {
        ScannerPreview()
    }

    /**
     * ScannerPreview uses this as its container content; the column fills the full width.
     */
    val hintLambda: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth(1.0f)) {
            Text(
                text = stringResource(2131888797),
                modifier = Modifier.padding(16.dp),
                fontWeight = z_2.F1
            )
            // The row drops its top padding because the heading above already has 16 dp of padding
            // on every side.
            Row(
                Modifier.padding(
                    PaddingValues(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                )
            ) {
                Text(text = stringResource(2131887181))
                Text(
                    text = stringResource(2131886080),
                    modifier = b_2.p(Modifier, 8.dp)
                )
            }
        }
    }
}
