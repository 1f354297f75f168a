/*
 * Shows a swipeable education flow with one page for each entry in the view model's page list.
 * Each page shows a title badge, an optional image, a title and a description, with a shared
 * footer below them. RenroRioScreen collects the state and builds the pager, and each page
 * composes RenroRioContent, which stacks RenroRioPage above RenroRioFooter. The footer button
 * moves to the next page, but on the last page it sends an info dialog to the view model instead,
 * and that dialog's buttons depend on educationSeen. The checkbox writes the do-not-show-again
 * choice both to the screen state and to transferPreferences.
 */
package renrorio

import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerDefaults
import app.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.ralvalia.onekey.R
import dialog.DialogAction
import dialog.DialogType
import dialog.alertDialog
import kotlinx.coroutines.launch
import model.TransferEducationPageData
import theme.AppColors
import theme.AppTypography
import theme.contentHorizontalPadding

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RenroRioScreen(viewModel: RenroRioViewModel) {
    // Each new state emission recomposes the whole pager, so page content and the checkbox always
    // reflect the latest view model state.
    val state by viewModel.state.collectAsState()
    // The page count comes from the size of the page list, and each pager position indexes that
    // same list when its page is built.
    val pagerState = rememberPagerState(pageCount = state.renroRioPageList.size)
    // A spring with stiffness 275 controls the snap after a fling, so a released swipe settles
    // onto a page rather than stopping between two.
    HorizontalPager(
        state = pagerState,
        flingBehavior = PagerDefaults.rememberPagerFlingConfig(
            state = pagerState,
            snapAnimationSpec = spring(stiffness = 275f),
        ),
    ) { position ->
        RenroRioContent(
            modifier = Modifier
                .testTag("pager-$position")
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AppColors.textAlwaysWhite, RectangleShape),
            pagerState = pagerState,
            renroRioPage = state.renroRioPageList[position],
            state = state,
            viewModel = viewModel,
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RenroRioFooter(
    pagerState: PagerState,
    state: RenroRioState,
    viewModel: RenroRioViewModel,
    buttonText: String,
) {
    // The scope is tied to this composition, so a page scroll that is still animating is cancelled
    // if the footer leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Example: a 720dp wide screen falls in 600..904 and gets 32dp side padding. Widths of 1440
    // and above fall through to the else branch and get none.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Horizontal padding grows with the screen width breakpoints
    val horizontalPadding = when (screenWidth) {
        in 0..599 -> 16f
        in 600..904 -> 32f
        in 905..1239 -> 64f
        in 1240..1439 -> 200f
        else -> 0f
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = {
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    // The dialog is not shown from here directly; it is handed to the view model
                    // as an effect, which decides how to present it.
                    viewModel.effect(
                        alertDialog(
                            DialogType.INFO,
                            viewModel.resourceProvider,
                            title = viewModel.resourceProvider.getString(
                                R.string.transfer_education_dialog_title
                            ),
                            buttons = if (viewModel.educationSeen) {
                                listOf(
                                    DialogAction(label = viewModel.resourceProvider.getString(R.string.confirm)) {
                                        viewModel.onNextClick()
                                    },
                                    DialogAction(label = viewModel.resourceProvider.getString(R.string.cancel)) {
                                        viewModel.onCancelClick()
                                    },
                                )
                            } else {
                                listOf(
                                    DialogAction(label = viewModel.resourceProvider.getString(R.string.confirm)) {
                                        viewModel.onNextClick()
                                    },
                                )
                            },
                            cancelable = true,
                        )
                    )
                } else {
                    // animateScrollToPage is a suspend function, so it has to run in a coroutine
                    // rather than directly inside the click callback.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            },
            modifier = Modifier
                .testTag("page_education_next_button")
                .padding(16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary),
            shape = RoundedCornerShape(50),
        ) {
            Text(
                text = buttonText,
                style = AppTypography.Heading.button,
                color = AppColors.textAlwaysWhite,
                textAlign = TextAlign.Center,
            )
        }
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each toggle updates the in-memory state that drives this checkbox and also stores
            // the choice in transferPreferences, so the two stay in step.
            Checkbox(
                checked = state.doNotShowAgainEnabled,
                onCheckedChange = { isChecked ->
                    viewModel.updateState { copy(doNotShowAgainEnabled = isChecked) }
                    viewModel.transferPreferences.setDoNotShowRenroRio(isChecked)
                },
                modifier = Modifier.testTag("page_education_checkbox"),
            )
            Text(
                text = stringResource(R.string.transfer_education_is_optional),
                modifier = Modifier.testTag("page_education_do_not_show_again"),
                color = AppColors.primary,
                textAlign = TextAlign.Center,
                style = AppTypography.Body.regular,
            )
        }
        // The indicator reads the same pagerState as the pager, so its highlighted dot follows
        // both swipes and button-driven scrolls.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Lays out one page's content top to bottom: a fixed badge string, the image chosen by imageType,
 * then the page's own title and description.
 */
@Composable
fun RenroRioPage(renroRioPage: TransferEducationPageData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A Spacer has no content, so 16dp padding on every side gives it a 32dp square footprint.
        Spacer(modifier = Modifier.padding(16.dp))
        // The background is applied before the padding, so the circular pill surrounds the 12dp
        // vertical and 24dp horizontal inset. The text is capped at one line with an ellipsis.
        Text(
            text = stringResource(R.string.toolbox_setup_education_title),
            modifier = Modifier
                .testTag("new_improvements_title")
                .background(
                    AppColors.grayscaleBackground1,
                    shape = CircleShape
                )
                .padding(vertical = 12.dp)
                .padding(horizontal = 24.dp),
            color = AppColors.grayscaleTintedBlack,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.Body.label,
        )
        RenroRioImage(renroRioPage)
        Text(
            text = renroRioPage.title,
            modifier = Modifier
                .testTag("page_education_title")
                .padding(horizontal = contentHorizontalPadding())
                .fillMaxWidth(),
            color = AppColors.grayscaleTintedBlack,
            textAlign = TextAlign.Center,
            style = AppTypography.Heading.title,
        )
        // This fixed 8dp gap is the only separation between the title and the description.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = renroRioPage.description,
            modifier = Modifier
                .testTag("page_education_description")
                .padding(horizontal = contentHorizontalPadding())
                .fillMaxWidth(),
            color = AppColors.grayscaleTintedBlack,
            textAlign = TextAlign.Center,
            style = AppTypography.Body.regular,
        )
    }
}

/**
 * Combines one page's content with the footer, passing that page's buttonText so each page can
 * label the next button differently.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RenroRioContent(
    modifier: Modifier,
    pagerState: PagerState,
    renroRioPage: TransferEducationPageData,
    state: RenroRioState,
    viewModel: RenroRioViewModel,
) {
    // The caller's modifier, which includes fill size, vertical scrolling and the white
    // background, is applied to this column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        RenroRioPage(renroRioPage)
        RenroRioFooter(
            pagerState = pagerState,
            state = state,
            viewModel = viewModel,
            buttonText = renroRioPage.buttonText,
        )
    }
}

/**
 * Picks the image layout from imageType, and any type other than the two handled here renders no
 * image and no spacing.
 */
@Composable
private fun RenroRioImage(renroRioPage: TransferEducationPageData) {
    when (renroRioPage.imageType) {
        // DEFAULT scales the whole image to fit the full width inside 16dp padding, so its height
        // follows the image's aspect ratio.
        ImageType.DEFAULT -> {
            Image(
                painter = painterResource(renroRioPage.imageRes),
                contentDescription = "",
                modifier = Modifier
                    .testTag("page_education_image")
                    .fillMaxWidth()
                    .padding(16.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // FULL_WIDTH_IMAGE runs edge to edge at a fixed 96dp height and crops whatever does not
        // fit. Spacers of 32dp above and 24dp below replace the padding.
        ImageType.FULL_WIDTH_IMAGE -> {
            Spacer(modifier = Modifier.height(32.dp))
            Image(
                painter = painterResource(renroRioPage.imageRes),
                contentDescription = "",
                modifier = Modifier
                    .testTag("page_education_image")
                    .height(96.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        else -> {}
    }
}
