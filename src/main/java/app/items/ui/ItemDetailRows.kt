/*
 * Renders an item's detail block straight into the caller's layout: a spacer, a row for the model
 * number, the description, the serial number with its label or a placeholder, and the number with
 * its label. Null or empty text fields are skipped, except that a missing serial number shows the
 * not-available text instead. Most elements carry test tags for UI tests.
 */
package app.items.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import c1.z_2
import app.ui.components.ColorPalette
import app.ui.components.Typography

@Composable
fun renderItemDetailRows(
    modelNumber: String? = null,
    description: String? = null,
    serialNumber: String? = null,
    number: Long? = null
) {
    Spacer(modifier = Modifier.height(8.dp))
    // The row is emitted even when the model number is null or empty, so its 8dp padding still
    // takes vertical space in that case.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .testTag("item_model_number_row"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!modelNumber.isNullOrEmpty()) {
            // weight(1f) gives the text the row's remaining width, so a long model number is cut
            // with an ellipsis on a single line.
            Text(
                text = modelNumber,
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f)
                    .testTag("item_model_number"),
                fontWeight = z_2.F1,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.CaptionStyles.captionLarge
            )
        }
    }
    if (!description.isNullOrEmpty()) {
        Text(
            text = description, modifier = Modifier
                .padding(8.dp)
                .testTag("item_description"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.HeadlineStyles.headlineMediumBold
        )
    }
    if (!serialNumber.isNullOrEmpty()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.item_scan_serial_starting_number),
                modifier = Modifier
                    .padding(8.dp)
                    .testTag("item_serial_starting_number"),
                style = Typography.HeadlineStyles.headlineMedium
            )
            Text(
                text = serialNumber, modifier = Modifier
                    .padding(8.dp)
                    .testTag("item_serial_number"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.HeadlineStyles.headlineMediumBold
            )
        }
    } else {
        // Uses the same item_serial_number tag as the real value, so a test finds that tag whether
        // or not a serial number was given.
        Text(
            text = stringResource(R.string.core_no_available),
            modifier = Modifier
                .padding(8.dp)
                .testTag("item_serial_number"),
            color = ColorPalette.paletteColor2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.HeadlineStyles.headlineMediumBold
        )
    }
    // Shown only when the number is non-null; the value is rendered with toString, so 1234 appears
    // as 1234 with no grouping.
    if (number != null && number.toString().isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.item_scan_number),
                modifier = Modifier.padding(8.dp),
                style = Typography.HeadlineStyles.headlineMedium
            )
            // Uses 4dp padding instead of the 8dp used by the other texts, which places the value
            // closer to its label.
            Text(
                text = number.toString(), modifier = Modifier
                    .padding(4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.HeadlineStyles.headlineMediumBold
            )
        }
    }
}
