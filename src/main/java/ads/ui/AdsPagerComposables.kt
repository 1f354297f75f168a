/*
 * Renders the ads view model's pages in a dismissible card pager. Info pages are drawn with their
 * URL buttons wired to the view model's click handler. The sheet position is chosen from the page
 * count, and the dismiss callback is passed through as the pager's onDismiss.
 */
package ads.ui

import ads.ui.framework.InfoPage
import ads.ui.framework.Page
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import injection.injectedViewModel
import pager.DismissibleCardPager
import pager.SheetPosition
import theme.CardPagerBackground

@Composable
internal fun AdsPager(viewModel: AdsUiViewModel = injectedViewModel(), dismiss: () -> Unit) {

    // Reading .value subscribes this composable to the state flow, so each new AdsUiViewState
    // recomposes the pager.
    val state = viewModel.state.collectAsState().value

    val pages = state.pages

    // Only a single page hides the sheet; zero pages and two pages both give Bottom.
    val sheetPosition = when {
        pages.size != 1 -> SheetPosition.Bottom
        else -> SheetPosition.None
    }

    // Wraps the current list in a State object, the form DismissibleCardPager takes for its pages.
    val pagesList: State<List<Page>> = derivedStateOf { pages }

    DismissibleCardPager<Page>(
        pagesList,
        CardPagerBackground,
        Modifier.fillMaxSize(),
        sheetPosition = sheetPosition,
        onDismiss = dismiss
    ) { _, item ->
        when (item) {
            is Page.Info -> InfoPage(item, viewModel::onUrlButtonClicked)

            is Page.Custom -> throw NullPointerException()

            else -> {}
        }
    }
}
