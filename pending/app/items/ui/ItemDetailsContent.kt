/*
 * Lays out an item's detail block as a vertical stack of optional rows. The first row is a header
 * holding the model number and a kit label, followed by a description and labelled rows for
 * barcode, serial number, status and count. A row appears only when its value is present, so a
 * caller passes only the fields it has, and absent ones leave no gap. Labels are read from string
 * resources through the current composer, and each value follows its label with a small indent.
 */
package app.items.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.ResourceStrings
import app.ui.components.ColorPalette
import app.ui.components.Typography
import app.ui.modifiers.labelInset
import app.ui.modifiers.valueIndent

internal object ItemDetailsContent {
    /**
     * Every parameter defaults to null. A string counts as absent when it is null or empty, but
     * count counts as absent only when it is null, so a count of 0 still shows as "0".
     */
    @Composable
    internal fun RenderItemDetails(
        modelNumber: String? = null,
        kitLabel: String? = null,
        description: String? = null,
        barcodeId: String? = null,
        serialNumber: String? = null,
        status: String? = null,
        count: Long? = null,
    ) {
        // Zero spacing stacks the rows directly under each other, so any visual gap must come from
        // a child's own modifiers.
        Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
            // The header row is emitted even when both the model number and the kit label are
            // absent; it then has no children but still carries its test tag.
            Row(
                modifier = Modifier.testTag("item_model_number_row"),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (!modelNumber.isNullOrEmpty()) {
                    Text(
                        modelNumber,
                        modifier = Modifier.weight(1f).testTag("item_model_number"),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.headlineMedium,
                    )
                }
                if (!kitLabel.isNullOrEmpty()) {
                    // The background comes first in the modifier chain, so it fills the whole
                    // label, including the inset and padding applied after it. Moving the
                    // background later would shrink the coloured pill. The fixed width from
                    // ItemComponents gives every kit label the same width.
                    Text(
                        kitLabel,
                        modifier = Modifier
                            .background(ColorPalette.kitLabelBackground, CircleShape)
                            .labelInset(4.dp)
                            .padding(4.dp)
                            .width(ItemComponents.kitLabelSize)
                            .testTag("item_kit_label"),
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.headlineCaption,
                    )
                }
            }
            // The description may wrap onto two lines before it is cut with an ellipsis, while
            // every value row is limited to one line.
            if (!description.isNullOrEmpty()) {
                Text(
                    description,
                    modifier = Modifier.testTag("item_description"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.bodyCaption,
                )
            }
            // The barcode, serial number and status rows share one pattern: a label in label
            // style, then the value in body style, centred vertically, with both the row and the
            // value tagged for tests.
            if (!barcodeId.isNullOrEmpty()) {
                Row(modifier = Modifier.testTag("item_barcode_id_row"), verticalAlignment = Alignment.CenterVertically) {
                    // The label is a string resource, resolved through currentComposer so that it
                    // is read during composition.
                    Text(
                        text = ResourceStrings.text(2131886400, currentComposer),
                        modifier = Modifier,
                        style = Typography.labelCaption,
                    )
                    // The value is placed after the label with valueIndent(4.dp), and a long
                    // barcode is cut on one line with an ellipsis.
                    Text(
                        barcodeId,
                        modifier = Modifier.valueIndent(4.dp).testTag("item_barcode_id"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.bodyCaption,
                    )
                }
            }
            if (!serialNumber.isNullOrEmpty()) {
                Row(modifier = Modifier.testTag("item_serial_number_row"), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = ResourceStrings.text(2131888880, currentComposer),
                        modifier = Modifier,
                        style = Typography.labelCaption,
                    )
                    Text(
                        serialNumber,
                        modifier = Modifier.valueIndent(4.dp).testTag("item_serial_number"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.bodyCaption,
                    )
                }
            }
            if (!status.isNullOrEmpty()) {
                Row(modifier = Modifier.testTag("item_status_row"), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = ResourceStrings.text(2131889041, currentComposer),
                        modifier = Modifier,
                        style = Typography.labelCaption,
                    )
                    Text(
                        text = status,
                        modifier = Modifier.valueIndent(4.dp).testTag("item_status"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.bodyCaption,
                    )
                }
            }
            // Unlike the three rows above it, the count row and its value have no test tags.
            if (count != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = ResourceStrings.text(2131889525, currentComposer),
                        modifier = Modifier,
                        style = Typography.labelCaption,
                    )
                    // toString gives plain digits with no grouping, so 1200 shows as "1200" and a
                    // negative count keeps its minus sign.
                    Text(
                        text = count.toString(),
                        modifier = Modifier.valueIndent(4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.bodyCaption,
                    )
                }
            }
        }
    }
}
