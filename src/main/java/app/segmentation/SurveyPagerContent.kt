/*
 * Composables and suspend steps for the two-page survey pager: page 0 asks for the use type, later
 * pages ask for the goals. The scroll steps move the shared PagerState one page at a time, and
 * going back from the first page closes the survey through the view model instead.
 * SurveyPagerContent chooses its content from the view state, not from the page index.
 */
package app.segmentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope

/** Turns the survey to its next page. */
suspend fun ScrollForwardTask(pagerState: PagerState) {
    // Does nothing on the last page, so the index never passes pageCount - 1; with 2 pages, page 1
    // stays where it is.
    if (pagerState.currentPage < pagerState.pageCount - 1) pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

/** Turns the survey back a page, or closes it from its first page. */
suspend fun ScrollBackOrPopTask(pagerState: PagerState, viewModel: SegmentationViewModel) {
    // Page 0 has no page before it, so onClose runs instead of a scroll.
    if (pagerState.currentPage > 0) pagerState.animateScrollToPage(pagerState.currentPage - 1) else viewModel.onClose()
}

@Composable
fun PageTitleContent(pagerState: PagerState) {
    // Only page 0 shows the use type title; every later page shows the goals title.
    Text(stringResource(if (pagerState.currentPage == 0) R.string.segmentation_use_type_title else R.string.segmentation_goals_title))
}

@Composable
fun BackButtonContent(pagerState: PagerState, onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.segmentation_back))
    }
}

@Composable
fun TopBarContent(scope: CoroutineScope, viewModel: SegmentationViewModel) {
    TextButton(onClick = { viewModel.onClose() }) { Text(stringResource(R.string.segmentation_skip)) }
}

/** A page of the survey: the use types until one is chosen, then the goals. */
@Composable
fun SurveyPagerContent(viewModel: SegmentationViewModel, onNavigateBack: () -> Unit, uiState: SegmentationViewState) {
    if (uiState.useType == null) {
        showUseTypeOptions(
            forPersonalUseClicked = { viewModel.onUseTypeSelected(UseType.PERSONAL); onNavigateBack() },
            asATradesPersonClicked = { viewModel.onUseTypeSelected(UseType.TRADES_PERSON); onNavigateBack() },
            asPartOfATeamClicked = { viewModel.onUseTypeSelected(UseType.TEAM); onNavigateBack() },
        )
    } else {
        showGoalsSelection(uiState, viewModel::onGoalChanged, viewModel::onSubmit)
    }
}
