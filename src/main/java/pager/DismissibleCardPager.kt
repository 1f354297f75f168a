/*
 * Draws a scrolling column of cards over a coloured backdrop, one card for each item of pages,
 * each filled by the caller's content. A close button sits above the cards, at the column's end
 * edge. The list is read from a State, so a change to it recomposes the column.
 */
package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Where the pager's cards sit: at the bottom, as a sheet, or in the middle. */
enum class SheetPosition { Bottom, None }

/** The pages, one card each, one under another over [background], with a close button that calls [onDismiss]. */
@Composable
fun <T> DismissibleCardPager(
    pages: State<List<T>>,
    background: Color,
    modifier: Modifier = Modifier,
    sheetPosition: SheetPosition = SheetPosition.Bottom,
    onDismiss: () -> Unit,
    content: @Composable (Int, T) -> Unit,
) {
    // Bottom selects Arrangement.Bottom; every other position, here only None, selects
    // Arrangement.Center.
    Column(
        modifier = modifier.background(background).verticalScroll(rememberScrollState()),
        verticalArrangement = if (sheetPosition == SheetPosition.Bottom) Arrangement.Bottom else Arrangement.Center,
    ) {
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            // The icon is tinted white whatever the background is; R.string.close gives its spoken
            // label.
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
        }
        // content receives each page's index within the current list, together with the page
        // itself.
        pages.value.forEachIndexed { index, page ->
            Card(modifier = Modifier.fillMaxWidth().padding(16.dp), elevation = 4.dp) { content(index, page) }
        }
    }
}
