package onekey.ui.table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** A row of a table: its [title], then its [value]; a tap on it runs [onClick]. */
@Composable
fun TableRow(title: String, value: String, onClick: () -> Unit, titleTag: String, valueTag: String) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, Modifier.weight(1f).testTag(titleTag))
        Text(value, Modifier.testTag(valueTag))
    }
}
