/*
 * Draws one table row as a single table Item: a full-width row with name and value in the same
 * style.
 */
package stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.table.Item
import app.table.TableScope

/** A table's row: [name] at the start, [value] at the end. */
@Composable
fun TableScope.TableRow(name: String, value: String, style: TextStyle) = Item {
    // SpaceBetween puts the spare width between the two texts, so name sits at the start edge and
    // value at the end edge.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(name, style = style)
        Text(value, style = style)
    }
}
