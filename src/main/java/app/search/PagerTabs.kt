package app.search

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.pager.PagerState
import kotlinx.coroutines.launch

/** A tab for each of [labels], the pager's page marked; a tapped tab turns the pager to its page and is handed to [onTabSelected]. */
@Composable
fun PagerTabs(labels: List<String>, pagerState: PagerState, onTabSelected: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    TabRow(selectedTabIndex = pagerState.currentPage) {
        labels.forEachIndexed { index, label ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    onTabSelected(index)
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(label) },
            )
        }
    }
}
