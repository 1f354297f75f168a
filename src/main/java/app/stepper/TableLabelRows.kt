package app.stepper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** The help mark beside a row's label, when the row has help. */
@Composable
private fun RowScope.Label(label: String, helpButton: Boolean) {
    Text(label, Modifier.weight(1f))
    if (helpButton) Icon(Icons.Filled.Info, contentDescription = "Help")
}

/** A table row of a label and its value; tapping it calls [onClick]. */
object TableLabelBuilder {
    @Composable
    fun label(scope: TableScope, label: String, value: String, onClick: () -> Unit) = TableLabelCell.cell(scope, label, value, onClick)
}

/** A table row of a label, with its help mark, its value and an [option] (such as a scan button) at the end; tapping it calls [onClick]. */
object TableLabelCell {
    @Composable
    fun cell(
        scope: TableScope,
        label: String,
        value: String,
        onClick: () -> Unit,
        helpButton: Boolean = false,
        option: (@Composable () -> Unit)? = null,
    ) = scope.Item(label) {
        Row(label, helpButton, Modifier.clickable(onClick = onClick)) {
            Text(value)
            option?.invoke()
        }
    }

    @Composable
    private fun RowScope.Row(label: String, helpButton: Boolean, modifier: Modifier, end: @Composable RowScope.() -> Unit) {
        Label(label, helpButton)
        androidx.compose.foundation.layout.Row(modifier) { end() }
    }
}

/** A table row of a label, with its help mark and an optional [value], and [content] at its end. */
object LabelSlotWidgets {
    @Composable
    fun labelSlot(scope: TableScope, label: String, value: String? = null, helpButton: Boolean = false, content: @Composable () -> Unit) =
        scope.Item(label) {
            Label(label, helpButton)
            value?.let { Text(it) }
            content()
        }
}

/** A table row of a label, with its help mark, and a number at its end. */
object NumberFieldWidgets {
    @Composable
    fun numberField(scope: TableScope, label: String, value: String, helpButton: Boolean = false) =
        scope.Item(label) {
            Label(label, helpButton)
            Text(value)
        }
}

/**
 * A table row of a label, with its help mark, an optional [description] under it and a switch tagged [tag] at its
 * end, showing [value] and handing each change to [onChange].
 */
object LabelBooleanItem {
    @Composable
    fun labelBoolean(
        scope: TableScope,
        label: String,
        description: String?,
        tag: String,
        onChange: (Boolean) -> Unit,
        value: Boolean,
        helpButton: Boolean = false,
    ) = scope.Item(label) {
        Column(Modifier.weight(1f)) {
            androidx.compose.foundation.layout.Row { Label(label, helpButton) }
            description?.let { Text(it) }
        }
        Switch(checked = value, onCheckedChange = onChange, modifier = Modifier.testTag(tag))
    }
}
