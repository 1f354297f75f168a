/*
 * Compose pieces that render one product as a row: a Coil-loaded image, a text column with model
 * number, description, serial, barcode and item id, and a trailing change label or edit icon. The
 * three row layouts at the end combine these pieces, and each row calls info.onEdit when tapped,
 * if one is set. Null or empty fields are skipped rather than drawn, and each element carries a
 * test tag so UI tests can find it.
 */
package app.devicedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.devicedetail.ProductInfo
import app.ui.components.ColorPalette
import app.ui.components.Typography
import app.ui.theme.LocalDimens
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun showToolImage(info: ProductInfo, hasBorder: Boolean = false) {
    // Falls back to a bundled placeholder when the product has no image.
    val fallbackDrawable = if (hasBorder) R.drawable.placeholder_border else R.drawable.placeholder

    // The bordered or plain placeholder is used both as the request data when toolImage is null
    // and while loading, but a failed load always shows the plain placeholder whatever hasBorder
    // is.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(info.toolImage ?: fallbackDrawable)
            .placeholder(fallbackDrawable)
            .error(R.drawable.placeholder)
            .build()
    )

    Image(
        painter = painter,
        contentDescription = stringResource(R.string.abs_tool_image),
        modifier = Modifier
            .size(62.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .aspectRatio(1f)
            .testTag("tool_image"),
    )
}

@Composable
fun RowScope.showInfoColumn(info: ProductInfo, showBarcodeFirst: Boolean = false) {
    // The two paddings stack to 20dp on each side. The alignment and weight come from RowScope,
    // and weight(1f, true) makes the column fill the row width left over by the image and the
    // change button.
    val constraintModifier = Modifier
        .align(Alignment.CenterVertically)
        .padding(12.dp)
        .padding(8.dp)
        .weight(1f, true)

    Column(
        modifier = constraintModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Model number and description are drawn only when non-null.
        info.modelNumber?.let { showModelNumber(it) }
        info.description?.let { showLabeledText(it, "description") }

        val toolId = info.itemId

        // With showBarcodeFirst the order is barcode, item id, serial; without it the order is
        // serial, then item id, and the barcode is not shown at all.
        if (showBarcodeFirst) {
            showBarcode(info)
            toolId?.let { showItemId(it) }
            showSerialSection(info)

        } else {
            showSerialSection(info)
            toolId?.let { showItemId(it) }
        }
    }
}

@Composable
fun showSerialSection(info: ProductInfo) {
    // Nothing is drawn unless showSerial is set. A non-empty serial is shown labeled if
    // serialEditable, or as bare text otherwise; both use the "serial_number" tag. A null or empty
    // serial shows the add prompt only when canAddSerial is set and onEdit is non-null.
    if (info.showSerial) {
        val serialNumber = info.serialNumber
        when {
            !serialNumber.isNullOrEmpty() -> {
                if (info.serialEditable) {
                    showSerialNumber(serialNumber)
                } else {
                    Text(serialNumber, modifier = Modifier.testTag("serial_number"))
                }
            }

            info.canAddSerial -> {
                // The prompt calls the same onEdit handler as the enclosing row's click.
                info.onEdit?.let { handler ->
                    val addText = stringResource(R.string.abs_enter_serialnumber)
                    Text(
                        text = addText,
                        style = Typography.HeadlineStyles.headlineMediumBold,
                        modifier = Modifier
                            .testTag("add_serial_number")
                            .clickable { handler.invoke() },
                        color = ColorPalette.paletteColor2
                    )
                }
            }
        }
    }
}

@Composable
fun showBarcode(info: ProductInfo) {
    val code = info.barcode
    // A null or empty barcode draws nothing, so no orphan label appears.
    if (!code.isNullOrEmpty()) {
        showLabeledField(
            stringResource(R.string.abs_barcode),
            code,
            "barcode_label",
            "barcode"
        )
    }
}

@Composable
fun showModelNumber(text: String) {
    Text(
        text,
        style = Typography.CaptionStyles.captionLargeBold,
        modifier = Modifier.testTag("model_number"),
        color = ColorPalette.paletteColor6
    )
}

@Composable
fun showLabeledText(text: String, tag: String) {
    // Long values are cut to two lines, ending in an ellipsis.
    Text(
        text,
        style = Typography.HeadlineStyles.headlineMediumBold,
        modifier = Modifier.testTag(tag),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun showSerialNumber(text: String) {
    showLabeledField(
        stringResource(R.string.abs_serialnumber),
        text,
        "serial_number_label",
        "serial_number"
    )
}

@Composable
fun showItemId(text: String) {
    showLabeledField(
        stringResource(R.string.abs_tool_id),
        text,
        "item_id_label",
        "item_id"
    )
}

/**
 * Unlike showItemId, this uses the item_id string resource and the "tool_id" tags.
 */
@Composable
fun showToolId(text: String) {
    showLabeledField(
        stringResource(R.string.item_id),
        text,
        "tool_id_label",
        "tool_id"
    )
}

@Composable
fun showLabeledField(title: String, value: String?, titleTag: String = "", valueTag: String = "") {
    // The title is drawn only with a non-empty value, so callers can pass nullable values without
    // checking them first.
    if (!value.isNullOrEmpty()) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Text(title, style = Typography.HeadlineStyles.headlineMedium, modifier = Modifier.testTag(titleTag))
            Spacer(Modifier.width(4.dp))
            showLabeledText(value, valueTag)
        }
    }
}

@Composable
fun showChangeButton(info: ProductInfo) {
    val label = info.changeText
    // A non-null changeText, even an empty one, is drawn as plain text with no click handler of
    // its own; taps reach the row's click instead. Without changeText, the edit icon appears only
    // when onEdit is set. If both are null, nothing is drawn.
    if (label != null) {
        Text(
            label,
            modifier = Modifier.testTag("change_buttton"),
            color = ColorPalette.paletteColor2
        )
    } else {
        info.onEdit?.let { onEdit ->
            Image(
                painter = painterResource(R.drawable.edit_button),
                contentDescription = null,
                modifier = Modifier
                    .testTag("edit_image")
                    .clickable { onEdit.invoke() }
            )
        }
    }
}

@Composable
fun showInfoWithoutImage(info: ProductInfo) {
    // The clickable comes before the padding, so the padded area is part of the tap target. The
    // two paddings add up: a spacing of 16 gives 16 + 8 = 24dp.
    Row(
        modifier = Modifier
            .clickable { info.onEdit?.invoke() }
            .padding(LocalDimens.current.spacing.dp)
            .padding(LocalDimens.current.spacing.div(2).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showInfoColumn(info, true)
        showChangeButton(info)
    }
}

@Composable
fun showFullInfo(info: ProductInfo) {
    Row(
        modifier = Modifier
            .clickable { info.onEdit?.invoke() }
            .padding(LocalDimens.current.spacing.dp)
            .padding(LocalDimens.current.spacing.div(2).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the bordered placeholder and the barcode-first column order.
        showToolImage(info, true)
        showInfoColumn(info, true)
        showChangeButton(info)
    }
}

@Composable
fun showInfoWithImage(info: ProductInfo) {
    Row(
        modifier = Modifier
            .clickable { info.onEdit?.invoke() }
            .padding(LocalDimens.current.spacing.dp)
            .padding(LocalDimens.current.spacing.div(2).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the plain placeholder and the default serial-first column order, which leaves out
        // the barcode.
        showToolImage(info)
        showInfoColumn(info)
        showChangeButton(info)
    }
}
