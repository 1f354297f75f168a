package app.inventory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvalia.mymilwaukee.R

/** The timeouts, in minutes, that the alert list offers. */
private val alertTimeouts = listOf(1L, 5L, 15L, 60L)

/**
 * The tool's alert list: the searched text, the timeouts (the selected one marked), and the
 * dismiss and close buttons.
 */
@Composable
fun EvnoRelPanel(
    state: EvnoRelUiState,
    onQueryChanged: (String) -> Unit,
    onDismissClick: () -> Unit,
    onCloseClick: () -> Unit,
    onTimeoutSelected: (Long) -> Unit,
) {
    Column {
        OutlinedTextField(value = state.query, onValueChange = onQueryChanged, label = { Text(stringResource(R.string.search)) })
        Row {
            alertTimeouts.forEach { timeout ->
                TextButton(onClick = { onTimeoutSelected(timeout) }) {
                    Text(if (timeout == state.alertTimeout) "[$timeout min]" else "$timeout min")
                }
            }
        }
        Row {
            Button(onClick = onDismissClick) { Text(stringResource(R.string.dismiss)) }
            Button(onClick = onCloseClick) { Text(stringResource(R.string.close)) }
        }
    }
}

/** The item's screen: the search field, the add and back buttons, and the calendar whose day is selected. */
@Composable
fun EvnoRelPanel(
    state: InventoryItemUiState,
    onSearch: (String) -> Unit,
    onAdd: () -> Unit,
    onBack: () -> Unit,
    onDateSelected: (java.util.Date) -> Unit,
) {
    Column {
        OutlinedTextField(value = state.query, onValueChange = onSearch, label = { Text(stringResource(R.string.search)) })
        Row {
            Button(onClick = onAdd) { Text(stringResource(R.string.add)) }
            Button(onClick = onBack) { Text(stringResource(R.string.go_back)) }
        }
        androidx.compose.ui.viewinterop.AndroidView(factory = { context ->
            android.widget.CalendarView(context).apply {
                setOnDateChangeListener { _, year, month, day ->
                    onDateSelected(java.util.GregorianCalendar(year, month, day).time)
                }
            }
        })
    }
}
