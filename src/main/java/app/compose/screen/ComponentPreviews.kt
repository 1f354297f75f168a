/*
 * Holds composable lambdas that draw sample table rows and icons with fixed placeholder labels,
 * sample values and no-op handlers. The TableScope lambdas call the table cell builders, most of
 * them twice: once plain and once with helpButton set. The lambdas with no receiver each draw one
 * element, and some of them fill the option slot of TableLabelCell.cell in other lambdas here.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.stepper.LabelBooleanItem
import app.stepper.LabelSlotWidgets
import app.stepper.NumberFieldWidgets
import app.stepper.QuickInfoWidgets
import app.stepper.TableLabelBuilder
import app.stepper.TableLabelCell
import app.table.TableScope
import app.ui.components.ColorPalette
import d0.C1_2
import d0.z4_2

object ComponentPreviews {
    /**
     * Passes an empty second string and a no-op onClick, so the row carries only the fixed label
     * text.
     */
    val labelTableContent: @Composable TableScope.() -> Unit = {
        TableLabelBuilder.label(this, "Label", "", onClick = {})
    }

    /**
     * Reads its text from a string resource rather than a literal, unlike the table samples.
     */
    val textStyleContent: @Composable () -> Unit = {
        z4_2.b(x4.a_2.i(R.string.component_previews_text_style))
    }

    val iconLabelContent: @Composable () -> Unit = {
        C1_2.b(e0.a_2.a(), x4.a_2.i(R.string.transfer_confirmation_close))
    }

    /**
     * The pair differs only in label text and helpButton; the empty lambda argument is a no-op.
     */
    val tableLabelSlotContent: @Composable TableScope.() -> Unit = {
        TableLabelCell.cell(this, "Label", "", {})
        TableLabelCell.cell(this, "Label with Help", "", {}, helpButton = true)
    }

    val slotLabelContent: @Composable TableScope.() -> Unit = {
        LabelSlotWidgets.labelSlot(this, "Label") {}
        LabelSlotWidgets.labelSlot(this, "Label with Help", helpButton = true) {}
    }

    /**
     * The ten-digit string is a fixed sample value shared with tableNumberSlotContent and
     * tableNumberContent.
     */
    val tableNumberFieldContent: @Composable TableScope.() -> Unit = {
        NumberFieldWidgets.numberField(this, "Label", "1234567890")
        NumberFieldWidgets.numberField(this, "Label with Help", "1234567890", helpButton = true)
    }

    /**
     * Uses labelSlot with a value argument, so it shows the same sample number as
     * tableNumberFieldContent through the slot builder instead.
     */
    val tableNumberSlotContent: @Composable TableScope.() -> Unit = {
        LabelSlotWidgets.labelSlot(this, "Label", value = "1234567890") {}
        LabelSlotWidgets.labelSlot(this, "Label with Help", value = "1234567890", helpButton = true) {}
    }

    /**
     * Same body as qrScannerFourthContent; it fills the option slot of the first row in
     * tableOptionsContent.
     */
    val qrScannerThirdContent: @Composable () -> Unit = {
        C1_2.b(
            painterResource(R.drawable.qr_scanner_icon),
            "Open Qr Scanner",
            tint = ColorPalette.paletteColor2
        )
    }

    val qrScannerFourthContent: @Composable () -> Unit = {
        C1_2.b(
            painterResource(R.drawable.qr_scanner_icon),
            "Open Qr Scanner",
            tint = ColorPalette.paletteColor2
        )
    }

    /**
     * Both rows keep an empty value and put the tinted QR scanner icon in the option slot.
     */
    val tableOptionsContent: @Composable TableScope.() -> Unit = {
        TableLabelCell.cell(this, "Label", "", {}, option = qrScannerThirdContent)
        TableLabelCell.cell(this, "Label with Help", "", {}, helpButton = true, option = qrScannerFourthContent)
    }

    val qrScannerButtonContent: @Composable () -> Unit = {
        C1_2.b(
            painterResource(R.drawable.qr_scanner_icon),
            "Open Qr Scanner",
            tint = ColorPalette.paletteColor2
        )
    }

    val qrScannerButtonAltContent: @Composable () -> Unit = {
        C1_2.b(
            painterResource(R.drawable.qr_scanner_icon),
            "Open Qr Scanner",
            tint = ColorPalette.paletteColor2
        )
    }

    /**
     * Same layout as tableOptionsContent, but each row also passes the sample number as its second
     * argument.
     */
    val tableNumberContent: @Composable TableScope.() -> Unit = {
        TableLabelCell.cell(this, "Label", "1234567890", {}, option = qrScannerButtonContent)
        TableLabelCell.cell(this, "Label with Help", "1234567890", {}, helpButton = true, option = qrScannerButtonAltContent)
    }

    /**
     * Both entries set isScreen and enabled to true; only the second sets isLandscape.
     */
    val tableHelpTextContent: @Composable TableScope.() -> Unit = {
        QuickInfoWidgets.quickInfo(this, "Label with Help", onToggle = {}, isScreen = true, enabled = true)
        QuickInfoWidgets.quickInfo(this, "Label", onToggle = {}, isScreen = true, enabled = true, isLandscape = true)
    }

    /**
     * Boolean rows with a null third argument and value true; labelBooleanFalseContent repeats
     * them with value false.
     */
    val labelBooleanContent: @Composable TableScope.() -> Unit = {
        LabelBooleanItem.labelBoolean(this, "Label", null, "LABEL", {}, value = true)
        LabelBooleanItem.labelBoolean(this, "Label with Help", null, "LABEL", {}, value = true, helpButton = true)
    }

    val labelBooleanFalseContent: @Composable TableScope.() -> Unit = {
        LabelBooleanItem.labelBoolean(this, "Label", null, "LABEL", {}, value = false)
        LabelBooleanItem.labelBoolean(this, "Label with Help", null, "LABEL", {}, value = false, helpButton = true)
    }
}
