/*
 * Draws an alert box: a full-width column edged by a 1 dp border in the given colour, with its
 * bold title in that colour above the plain text, each carrying a test tag.
 */
package app.search

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** An alert box edged in [color]: its [title] over its [text]. */
@Composable
fun SearchTable(
    title: String,
    text: String,
    color: Color,
    titleTag: String,
    textTag: String,
    tableTag: String? = null,
) {
    // The box's test tag is added only when tableTag is not null; otherwise an empty Modifier
    // leaves the chain unchanged.
    Column(
        Modifier.fillMaxWidth().border(1.dp, color).padding(16.dp)
            .then(if (tableTag != null) Modifier.testTag(tableTag) else Modifier)
    ) {
        Text(title, Modifier.testTag(titleTag), color = color, fontWeight = FontWeight.Bold)
        Text(text, Modifier.testTag(textTag))
    }
}
