package app.items.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An item's row in a list: its name, model number, serial number, barcode and status, its group's count where it
 * has one, and a checkbox where the list picks items; a tap runs [onClick].
 */
@Composable
fun ListItem(
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    itemId: Long,
    selectionEnabled: Boolean,
    itemImageUrl: String?,
    mpn: String?,
    name: String?,
    serialNumber: String?,
    barcodeId: String?,
    status: String?,
    count: String?,
    showDivider: Boolean,
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp)) {
            if (selectionEnabled) Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            Column(Modifier.weight(1f)) {
                Text(name.orEmpty(), fontWeight = FontWeight.Bold)
                listOfNotNull(mpn, serialNumber, barcodeId, status).filter { it.isNotEmpty() }.forEach { Text(it) }
            }
            count?.let { Text(it) }
        }
        if (showDivider) Divider()
    }
}
