package app.transfer.kit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import onekey.inventory.data.InventoryItemGroupSummary

/** What an item's box shows: its name, model number and serial number. */
data class ItemDisplayRecord(val name: String, val modelNumber: String?, val serialNumber: String?)

val InventoryItemGroupSummary.itemDisplayRecord: ItemDisplayRecord
    get() = ItemDisplayRecord(itemDescription.orEmpty(), modelNumber, serialNumber)

/** Runs [onTap] when the element is tapped. */
fun Modifier.safeTap(onTap: () -> Unit): Modifier = clickable(onClick = onTap)

/** An item's box: its name over its model and serial numbers, greyed while the list loads again. */
@Composable
fun ItemBox(itemDisplayRecord: ItemDisplayRecord, modifier: Modifier = Modifier, loading: Boolean = false) {
    Column(modifier.fillMaxWidth().background(ColorPalette.paletteColor5).padding(8.dp)) {
        Text(itemDisplayRecord.name, fontWeight = FontWeight.Bold, color = if (loading) ColorPalette.paletteColor8 else Color.Black)
        listOfNotNull(itemDisplayRecord.modelNumber, itemDisplayRecord.serialNumber).filter { it.isNotEmpty() }
            .forEach { Text(it, color = ColorPalette.paletteColor8) }
    }
}

/** The colours of a table: its header's. */
data class SnowColors(val titleColor: Color) {
    companion object {
        fun default(titleColor: Color = ColorPalette.paletteColor8) = SnowColors(titleColor)
    }
}

/** A table: its [header] over its rows. */
@Composable
fun SnowTable(modifier: Modifier = Modifier, header: String, snowColors: SnowColors = SnowColors.default(), content: @Composable () -> Unit) {
    Column(modifier.background(ColorPalette.paletteColor5)) {
        Text(header, Modifier.padding(8.dp), color = snowColors.titleColor, fontWeight = FontWeight.Bold)
        content()
    }
}

/** A table's row: its [title] and its [value]. */
@Composable
fun SnowTableRow(title: String, value: String, onClick: () -> Unit, titleTestTag: String, valueTestTag: String) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp)) {
        Text(title, Modifier.weight(1f).testTag(titleTestTag), color = Color.Black)
        Text(value, Modifier.testTag(valueTestTag), color = Color.Black)
    }
}
