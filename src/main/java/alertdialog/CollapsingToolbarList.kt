/*
 * Stacks, from top to bottom, the help top bar, topContent, the list and bottomContent. The list's
 * box takes all the height left over, so bottomContent stays under it.
 */
package alertdialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.components.ColorPalette

/** A list under its title bar, with content above and below; [listContent] gets the list's state. */
@Composable
fun CollapsingToolbarList(
    screenName: String,
    onClose: (() -> Unit)?,
    bottomContent: @Composable () -> Unit,
    topContent: @Composable () -> Unit,
    listContent: @Composable (LazyListState, (Dp) -> Unit) -> Unit,
) {
    // The list's state is remembered here and passed to listContent, so the scroll position
    // survives recomposition.
    val listState = rememberLazyListState()
    Column {
        HelpTopBar(screenName, onClose, {}, {}, ColorPalette.paletteColor1)
        topContent()
        // The Dp callback given to listContent is a remembered no-op, so any value the list
        // reports is discarded and the same lambda is passed on every recomposition.
        Box(Modifier.weight(1f)) { listContent(listState, remember { { _: Dp -> } }) }
        bottomContent()
    }
}
