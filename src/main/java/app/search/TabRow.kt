/*
 * Draws a coloured Material tab row bound to a pager state: the selected tab and its indicator
 * follow pagerState.currentPage, and a tap reports the index and then animates the pager to that
 * page.
 */
package app.search

import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.pager.PagerState
import kotlinx.coroutines.launch

/** A tab for each of [tabs] in the given colours, the pager's page marked; a tapped tab turns the pager to its page and is handed to [onTabSelected]. */
@Composable
fun TabRow(
    tabs: List<String>,
    pagerState: PagerState,
    backgroundColor: Color,
    selectedContentColor: Color,
    indicatorColor: Color,
    unselectedContentColor: Color,
    onTabSelected: (Int) -> Unit,
) {
    // The scope is remembered across recompositions and tied to this composable, so a tap's scroll
    // animation is cancelled if the row leaves the composition.
    val scope = rememberCoroutineScope()
    androidx.compose.material.TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = backgroundColor,
        indicator = { positions ->
            TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(positions[pagerState.currentPage]), color = indicatorColor)
        },
    ) {
        // Tabs are indexed in list order, so tab i maps to page i; tapping the third label calls
        // onTabSelected(2) and scrolls to page 2.
        tabs.forEachIndexed { index, label ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    onTabSelected(index)
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor,
                text = { Text(label) },
            )
        }
    }
}
