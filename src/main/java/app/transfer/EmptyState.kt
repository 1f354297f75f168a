package app.transfer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list's empty state: its title and message, and, with [actionVisible], a button that runs [action]. */
@Composable
fun EmptyState(title: String, message: String, actionVisible: Boolean, action: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(title)
        Text(message)
        if (actionVisible) Button(onClick = action) { Text(title) }
    }
}
