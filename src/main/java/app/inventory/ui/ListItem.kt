package app.inventory.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of the inventory entries: [name] over its [details] and [location], [amount] at its end; a tap runs [onClick]. */
@Composable
fun ListItem(name: String, details: String?, amount: String?, location: String?, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Column(Modifier.weight(1f)) {
            Text(name)
            listOfNotNull(details, location).forEach { Text(it) }
        }
        amount?.let { Text(it) }
    }
