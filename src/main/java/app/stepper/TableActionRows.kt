package app.stepper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** A table row with [title] (tagged [titleTestTag]) at its start and a button showing [icon] (tagged [testTag]) that runs [onClick]. */
@Composable
fun TableScope.TableButtonRow(title: String, onClick: () -> Unit, testTag: String, titleTestTag: String, icon: @Composable () -> Unit) =
    Item(title) {
        Text(title, Modifier.weight(1f).testTag(titleTestTag))
        IconButton(onClick = onClick, modifier = Modifier.testTag(testTag)) { icon() }
    }

/** A table row with [title] over [subtitle] at its start and [content] at its end. */
@Composable
fun TableScope.TableContentRow(title: String, subtitle: String, content: @Composable () -> Unit) = Item(title) {
    Column(Modifier.weight(1f)) {
        Text(title)
        Text(subtitle, style = MaterialTheme.typography.caption)
    }
    content()
}

/** A table row with [title] and an arrow, tagged [testTag], that runs [onClick] when tapped. */
@Composable
fun TableScope.TableLinkRow(title: String, testTag: String, onClick: () -> Unit) = Item(title) {
    Text(title, Modifier.weight(1f).clickable(onClick = onClick))
    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.testTag(testTag).clickable(onClick = onClick))
}
