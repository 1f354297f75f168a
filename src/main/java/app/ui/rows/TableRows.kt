package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.table.Item
import app.table.TableScope

/** A table row with a label at the start and its value at the end. */
@Composable
fun TableScope.TableValueRow(label: String, value: String) {
    Item {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label)
            Text(value)
        }
    }
}

/** A table row with a label at the start and a button at the end. */
@Composable
fun TableScope.TableButtonRow(label: String, buttonText: String, onClick: () -> Unit, enabled: Boolean) {
    Item {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label)
            TextButton(onClick = onClick, enabled = enabled) { Text(buttonText) }
        }
    }
}
