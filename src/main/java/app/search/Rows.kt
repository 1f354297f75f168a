/*
 * Provides three building blocks for list screens: a titled section that fills the width on a
 * background colour, a clickable row with a label above a value, and a clickable navigation row
 * with an optional trailing arrow. None of them keeps state; each lays out what it is given and
 * forwards taps to its callback.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A titled section on [backgroundColor] holding [content]'s rows. */
@Composable
fun TitledScaffold(title: String, backgroundColor: Color, content: @Composable () -> Unit) {
    // The background is applied to the whole column, title included.
    Column(Modifier.fillMaxWidth().background(backgroundColor)) {
        Text(title, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
        content()
    }
}

/** A row that shows [label] above its [value]. */
@Composable
fun LabeledValueRow(value: String, label: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(label, style = MaterialTheme.typography.caption)
        Text(value, style = MaterialTheme.typography.body1)
    }
}

/** A row with [text] that leads to another screen, with an arrow when [showArrow]. */
@Composable
fun NavigationRow(
    text: String,
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    Row(modifier.background(backgroundColor).clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text take the remaining width and pushes the arrow to the end; the
        // arrow has no content description.
        Text(text, style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
        if (showArrow) Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
    }
}
