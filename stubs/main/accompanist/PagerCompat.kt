/*
 * Stand-in for accompanist-pager (with accompanist-pager-indicators' indicator) in the earlier form that the app's
 * pagers call: a pager state that holds its page count, the pager over it, its fling config and its page indicator.
 * Maven Central's accompanist-pager 0.36.0 doesn't have that form, and its earlier versions keep a pager state of
 * their own, where the app's pagers share Compose Foundation's (app.pager.PagerState); these run on Foundation's pager
 * through app.pager.
 */
package com.google.accompanist.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pager.PagerState

@RequiresOptIn(message = "The pager's API may change.")
annotation class ExperimentalPagerApi

/** A pager of [pageCount] pages that starts at [initialPage]. */
@Composable
fun rememberPagerState(pageCount: Int, initialPage: Int = 0): PagerState = app.pager.rememberPagerState(pageCount, initialPage)

/** The pages of [state] side by side, [itemSpacing] apart; with [dragEnabled] off only the state's own scrolls turn them. */
@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    dragEnabled: Boolean = true,
    flingBehavior: TargetedFlingBehavior = androidx.compose.foundation.pager.PagerDefaults.flingBehavior(state),
    content: @Composable (page: Int) -> Unit,
) = androidx.compose.foundation.pager.HorizontalPager(
    state = state,
    modifier = modifier,
    pageSpacing = itemSpacing,
    userScrollEnabled = dragEnabled,
    flingBehavior = flingBehavior,
) { page -> content(page) }

object PagerDefaults {
    /** How the pager of [state] settles on a page after a fling: with [snapAnimationSpec]. */
    @Composable
    fun rememberPagerFlingConfig(state: PagerState, snapAnimationSpec: AnimationSpec<Float>): TargetedFlingBehavior =
        app.pager.rememberPagerFlingBehavior(state, snapAnimationSpec)
}

/** One dot a page of [pagerState]: the current page's dark, the others light. */
@Composable
fun HorizontalPagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) Color.DarkGray else Color.LightGray
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
