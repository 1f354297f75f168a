package tablerows

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.table.TableScope
import app.util.Item

/** A table row with [text] at its start and [secondaryText] at its end; a tap on it runs [onClick]. */
@Composable
fun TableScope.TableClickableRow(text: String, secondaryText: String, onClick: () -> Unit, testTag: String) =
    Item(text) {
        Text(text, Modifier.weight(1f))
        Text(secondaryText, Modifier.testTag(testTag).clickable(onClick = onClick))
    }

/** A table row with [text] at its start and a field holding [secondaryText], whose edits go to [onValueChange]. */
@Composable
fun TableScope.TableTextFieldRow(text: String, secondaryText: String, testTag: String, onValueChange: (String) -> Unit) =
    Item(text) {
        Text(text, Modifier.weight(1f))
        TextField(secondaryText, onValueChange, Modifier.weight(1f).testTag(testTag), singleLine = true)
    }
