package app.ui.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.table.LocalTableStyle

/** A column of rows that composes only those on screen, spaced and padded as the tables are ([LocalTableStyle]). */
@Composable
fun LazyTableCollection(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    val style = LocalTableStyle.current
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(style.spacing),
        verticalArrangement = Arrangement.spacedBy(style.itemSpacing),
        content = content,
    )
}
