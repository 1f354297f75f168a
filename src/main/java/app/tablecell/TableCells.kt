package app.tablecell

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.table.Item
import app.table.TableScope
import com.ralvalia.mymilwaukee.R

/**
 * A table row titled [title] that asks first: tapping it shows an alert with [title] and [message],
 * whose confirm button (titled the same) runs [onConfirm] and whose cancel button only closes it.
 */
@Composable
fun TableScope.AlertDialog(title: String, message: String, onConfirm: () -> Unit, testTag: String) {
    var asking by remember { mutableStateOf(false) }
    Item { Text(title, Modifier.testTag(testTag).clickable { asking = true }) }
    if (asking) {
        androidx.compose.material.AlertDialog(
            onDismissRequest = { asking = false },
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { asking = false; onConfirm() }) { Text(title) } },
            dismissButton = { TextButton(onClick = { asking = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** A table row that is a button with [text]. */
@Composable
fun TableScope.ButtonStyle(text: String, onTap: () -> Unit) {
    Item { TextButton(onClick = onTap) { Text(text) } }
}
