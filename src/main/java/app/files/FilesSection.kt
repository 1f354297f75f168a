package app.files

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.devicedetail.ItemDetailRewriteViewModel
import app.table.Item
import app.table.Table

/** A file of the item, by its [name]. */
data class FileEntry(val name: String)

/** The item's files. */
data class FilesState(val entries: List<FileEntry> = emptyList())

/** The item's files in a table, none when there are none. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FilesSection(files: FilesState, viewModel: ItemDetailRewriteViewModel, entries: List<FileEntry>) {
    if (entries.isEmpty()) return
    Table { entries.forEach { Item { Text(it.name) } } }
}
