/*
 * Draws a paged education modal from a list of EducationModalData pages, and forwards the single
 * modal's footer to showFooter. ModalContentComposable sizes a pager to the list and shows each
 * page's image, title and subtitle. A Next button sits below the pager and runs AdvancePageAction
 * in a coroutine from a remembered scope. The action is given the pager state and onDismiss, so
 * paging and dismissal both go through it.
 */
package education.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.TextButton
import kotlinx.coroutines.launch
import onekey.compose.controls.EducationModalData

/**
 * The pages of EducationModalFragment, one at a time: the button moves to the next page, and on
 * the last page it dismisses the modal.
 */
@Composable
fun ModalContentComposable(state: List<EducationModalData>, onDismiss: () -> Unit) {
    // The page count is read from state.size through a lambda, so the pager follows the list's
    // current size. An empty list gives a pager with no pages, but the button still shows.
    val pagerState = rememberPagerState { state.size }
    // The scope is bound to this composable's place in composition, so a click's coroutine is
    // cancelled if the modal leaves composition.
    val scope = rememberCoroutineScope()
    // A new action is built on each recomposition, with the current pagerState and onDismiss; its
    // other two arguments are false and a no-op lambda.
    val advance = AdvancePageAction(pagerState, false, {}, onDismiss)
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), elevation = 4.dp) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The page index reads state directly; the pager only asks for indices below its
            // count, which is state.size.
            HorizontalPager(state = pagerState) { page ->
                val data = state[page]
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The null contentDescription leaves the image out of accessibility
                    // announcements. The image, title, description and button tags let UI tests
                    // find these views.
                    Image(
                        painter = painterResource(id = data.imageTest),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 32.dp).size(48.dp).testTag("image")
                    )
                    Text(
                        text = data.titleText,
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("title"),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = data.subTitleText,
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("description"),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The button sits outside the pager, so it doesn't scroll with the pages and keeps the
            // same label on every page, the last included.
            TextButton(
                stringResource(R.string.ui_text_next_button),
                Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp).testTag("primary_education_button"),
                onClick = { scope.launch { advance() } }
            )
        }
    }
}

/** The footer of the single education modal under the name that its lambdas call. */
@Composable
internal fun BottomSheet(
    state: SingleEducationModalState,
    onDoNotShowMeAgainCheckedChange: (checked: Boolean) -> Unit,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onTertiaryButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) = showFooter(state, onDoNotShowMeAgainCheckedChange, onPrimaryButtonClicked, onSecondaryButtonClicked, onTertiaryButtonClicked, onCancelButtonClicked)
