package toolvalue

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.table.Item
import app.table.TableScope

/** The values that a tool's setting takes, [min] to [max], both included. */
data class ToolValueRange(val min: Int, val max: Int) {
    operator fun contains(value: Int) = value in min..max
}

/**
 * A table row with a [title] over a number field that shows [value]; a number typed in [range] goes to
 * [onValueChange]. Below the field, [hint] tells of the range: it is handed the number typed when that is out of
 * the range, null otherwise. [testTag] names the field.
 */
@Composable
fun TableScope.ToolValuePicker(
    title: String,
    value: Int,
    range: ToolValueRange,
    onValueChange: (Int) -> Unit,
    testTag: String,
    hint: @Composable (Int?) -> Unit,
) = Item {
    val text = remember(value) { mutableStateOf(value.toString()) }
    val typed = text.value.toIntOrNull()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.caption)
        TextField(
            value = text.value,
            onValueChange = { entered ->
                text.value = entered
                entered.toIntOrNull()?.takeIf { it in range && it != value }?.let(onValueChange)
            },
            modifier = Modifier.fillMaxWidth().testTag(testTag),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        hint(typed?.takeIf { it !in range })
    }
}
