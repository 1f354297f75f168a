package app.stepper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.Item
import app.table.TableScope

/** A step of a list: its [title] above its [body], which lie in a row. */
@Composable
fun StepperItem(title: @Composable () -> Unit, body: @Composable () -> Unit) {
    Column {
        title()
        Row(verticalAlignment = Alignment.CenterVertically) { body() }
    }
}

/** One tappable row of [tableScope]: [title] at the start and, when given, [value] at the end. */
@Composable
fun makeSingleColumnRow(
    tableScope: TableScope,
    title: String,
    value: String? = null,
    testTagId: String,
    testTagTitleId: String,
    testTagValue: String,
    onClick: () -> Unit,
) {
    tableScope.Item {
        Row(
            Modifier.fillMaxWidth().testTag(testTagId).clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(title, Modifier.testTag(testTagTitleId))
            if (value != null) Text(value, Modifier.testTag(testTagValue))
        }
    }
}
