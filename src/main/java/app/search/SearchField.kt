package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A search field: the query as typed, its hint while empty, a clear button while it holds text; [onSearch] runs on the keyboard's search. */
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    readOnly: Boolean,
    hint: String,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = readOnly,
        placeholder = { Text(hint) },
        singleLine = true,
        keyboardActions = androidx.compose.foundation.text.KeyboardActions(onSearch = { onSearch() }),
        trailingIcon = if (query.isEmpty()) null else ({ IconButton(onClick = onClear) { Text("×") } }),
    )
}
