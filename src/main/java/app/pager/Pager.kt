package app.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A pager of [pageCount] pages that starts at [initialPage]. */
@Composable
fun rememberPagerState(pageCount: Int, initialPage: Int = 0): PagerState =
    androidx.compose.foundation.pager.rememberPagerState(initialPage) { pageCount }

/** How the pager of [state] settles on a page after a fling: with [snapAnimationSpec]. */
@Composable
fun rememberPagerFlingBehavior(state: PagerState, snapAnimationSpec: AnimationSpec<Float>): TargetedFlingBehavior =
    PagerDefaults.flingBehavior(state, snapAnimationSpec = snapAnimationSpec)

/** The pages of [state] side by side; with [dragEnabled] off, only the state's own scrolls change the page. */
@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    dragEnabled: Boolean = true,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state),
    content: @Composable (page: Int) -> Unit,
) = androidx.compose.foundation.pager.HorizontalPager(
    state = state,
    modifier = modifier,
    userScrollEnabled = dragEnabled,
    flingBehavior = flingBehavior,
) { page -> content(page) }
