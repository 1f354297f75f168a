/*
 * Compose UI for a two-step segmentation survey. showUseTypeOptions shows two images, two prompt
 * texts and three full-width pill buttons built with UseTypeButton, and hands each tap to a lambda
 * from the caller. SegmentSurveyScreen collects the view model's state and hosts a two-page pager
 * that cannot be swiped. Its forward and back callbacks launch pager tasks on a scope tied to the
 * composition. showGoalsSelection draws seven goal rows from the state's selectedGoals, allows at
 * most three by disabling unchecked rows, and keeps Submit disabled until one goal is chosen.
 * Every screen reads state and reports user actions through callbacks, without changing state
 * itself.
 */
package app.segmentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.search.SearchBar
import app.ui.components.ColorPalette
import app.ui.components.Typography
import app.util2.Utils
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. Each of the three buttons calls its matching lambda unchanged, so the
 * caller decides what choosing a use type does.
 */
@Composable
fun showUseTypeOptions(
    forPersonalUseClicked: () -> Unit,
    asATradesPersonClicked: () -> Unit,
    asPartOfATeamClicked: () -> Unit,

)  {

    // The column is top-aligned and centred horizontally, and Utils.surfaceLayout calls with fixed
    // heights set the vertical gaps between items.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){

        // The logo fills 70% of the available width and scales its height to match. The tool image
        // below has a fixed 160.dp height and scales its width.
        Image(
            painter = painterResource(R.drawable.ic_one_key),
            contentDescription = "",
            modifier = Modifier
                .testTag("one_key_image")
                .fillMaxWidth(fraction = 0.7f),
            contentScale = ContentScale.FillWidth
        )

        Utils.surfaceLayout(modifier = Modifier.height(24.dp))

        Image(
            painter = painterResource(R.drawable.ic_segmentation_tool),
            contentDescription = "",
            modifier = Modifier
                .testTag("tool_image")
                .height(160.dp)
                .padding(horizontal = 16.dp),
            contentScale = ContentScale.FillHeight
        )

        Utils.surfaceLayout(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.help_us_improve_experience),
            modifier = Modifier
                .testTag("help_us_improve_experience")
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionMedium,
            )
        Utils.surfaceLayout(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.how_are_you_using_one_key),
            modifier = Modifier
                .testTag("how_are_you_using_one_key")
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionTitle
        )
       Utils.surfaceLayout(modifier = Modifier.height(30.dp))

       // The button and text tags are passed in separately so that tests can find both the button
       // and its label for each use type.
       UseTypeButton(
          onClick  = forPersonalUseClicked,
           text = stringResource(R.string.for_personal_use),
           buttonTag = "personal_use_button",
           textTag = "personal_use_text"
       )

        Utils.surfaceLayout(modifier = Modifier.height(16.dp))

        UseTypeButton(
            onClick  = asATradesPersonClicked,
            text = stringResource(R.string.as_a_trades_woman_or_man_or_small_business),
            buttonTag = "trades_person_or_small_business_button",
            textTag = "trades_person_or_small_business_text"
        )

        Utils.surfaceLayout(modifier = Modifier.height(16.dp))

        UseTypeButton(
            onClick  = asPartOfATeamClicked,
            text = stringResource(R.string.as_part_of_an_team_or_organization),
            buttonTag = "team_or_organization_button",
            textTag = "team_or_organization_text"
        )

    }

}

/**
 * Shared pill-shaped button for the use-type choices. It fills the width within 16.dp side padding
 * and draws its label in the palette text colour over the palette background colour.
 */
@Composable
fun UseTypeButton(onClick : () -> Unit, text : String, buttonTag : String,
                  textTag: String) {
    // A 50 percent corner on a wide, short button equals half its height, so both ends become full
    // semicircles.
    Button(
        onClick = onClick,
        modifier = Modifier
            .testTag(buttonTag)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(50), // = 50% percent
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorPalette.paletteColor5
        )
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag(textTag),
            color = ColorPalette.paletteColor2,
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionLarge
        )
    }
}


/**
 * ExperimentalPagerApi is opted into because HorizontalPager and rememberPagerState come from the
 * accompanist pager library.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SegmentSurveyScreen(
    viewModel: SegmentationViewModel) {

        // Collecting the view model's state as Compose State means that reading uiState.value
        // inside the pager recomposes the page whenever the flow emits.
        val uiState = viewModel.state.collectAsState()
        // The scope is tied to this composition, so scroll tasks launched from the callbacks are
        // cancelled if the screen leaves the composition.
        val scope = rememberCoroutineScope()
        // The pager is fixed at two pages. The same pageCount feeds the step counter below, which
        // therefore reads "1 of 2" or "2 of 2".
        val pagerState = rememberPagerState(pageCount = 2)
        // ScrollForwardTask runs inside a launched coroutine because click lambdas cannot suspend.
        // The lambda is created on each recomposition and captures the current pagerState.
        val onForward : () -> Unit = {
            scope.launch {
                app.segmentation.ScrollForwardTask(pagerState)
            }
        }

        // Back also receives the view model, so ScrollBackOrPopTask can act on it as well as on
        // the pager.
        val onBack : () -> Unit = {
          scope.launch {
              app.segmentation.ScrollBackOrPopTask(pagerState, viewModel)
          }
        }

    Surface(color = ColorPalette.paletteColor11) {
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

     // Title, navigation icon and actions each read shared state. The title and back button get
     // pagerState, and the actions get the scope and view model.
     TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        title = {
            PageTitleContent(pagerState)
        },
        navigationIcon = {
            BackButtonContent(pagerState, onBackClick = onBack)
        },
        actions = {
            TopBarContent(scope, viewModel)
        }
    )

        // The content column scrolls vertically, so pager pages taller than the screen can still
        // be reached.
        Column(modifier =
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // With drag disabled, the user cannot swipe between pages. The page changes only
                // when the scroll tasks run, which happens through onForward, passed to
                // SurveyPagerContent as onNavigateBack, and through the back button.
                HorizontalPager(state = pagerState, itemSpacing = 0.dp, dragEnabled = false) {
                    // Add a composable that matches the content of the page
                        SurveyPagerContent(viewModel = viewModel,
                            onNavigateBack = onForward, uiState = uiState.value)
                }
                // The weight(1f) modifier is meant to push the step counter below the pager
                // content toward the bottom of the column.
                Utils.surfaceLayout(modifier = Modifier.weight(1f))

                // currentPage is zero-based, so one is added for display. On the first page, this
                // shows step 1 of 2 and sets the test tag to segment_survey_step_1.
                Text(
                    text = stringResource(R.string.s_of_s,
                        pagerState.currentPage + 1, pagerState.pageCount),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 30.dp)
                        .fillMaxWidth()
                        .testTag("segment_survey_step_" + (pagerState.currentPage + 1)),
                    textAlign = TextAlign.Center,
                    style = Typography.HeadlineStyles.headlineMedium
                )
        }

        }
    }
}

/**
 * Stateless goal picker. The selection lives in segmentationViewState, and each row reports (goal,
 * checked) through onGoalChanged so the owner can update selectedGoals.
 */
@Composable
fun showGoalsSelection(
    segmentationViewState : SegmentationViewState,
    onGoalChanged : ((MaterialScreenState, Boolean) -> Unit),
    onSubmitClicked : () ->

    Unit ) {

    // Read once per composition. Every row's enabled flag and the Submit button are derived from
    // this collection.
    val selectedGoals = segmentationViewState.selectedGoals
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Utils.surfaceLayout(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.what_are_your_main_goals),
            modifier = Modifier
                .testTag("what_are_your_main_goals")
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionMediumBold
        )
        Utils.surfaceLayout(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.select_your_top_3_below),
            modifier = Modifier
                .testTag("select_your_top_3_below")
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = Typography.CaptionStyles.captionLargeBold
        )
        Utils.surfaceLayout(modifier = Modifier.height(24.dp))

        // The seven goal rows are spaced 16.dp apart and aligned to the start edge.
        Column(modifier = Modifier
            .fillMaxWidth(),
             verticalArrangement = Arrangement.spacedBy(16.dp),
             horizontalAlignment = Alignment.Start) {

        // A row stays enabled if its goal is already selected, so it can always be unchecked, or
        // if fewer than three goals are selected. For example, with two goals chosen, all seven
        // rows are enabled. With three chosen, only those three stay enabled and the other four
        // are disabled until one is cleared.
        SearchBar(modifier = Modifier.fillMaxWidth(),
           text = stringResource(R.string.deterring_theft_of_tools_and_items),
            enabled = selectedGoals.contains(MaterialScreenState.DETERRING_THEFT) || selectedGoals.size < 3,
            placeholder = "deterring_theft_checkbox",
            description = "deterring_theft_text",
            onCheckedChange = {
                checked -> onGoalChanged(MaterialScreenState.DETERRING_THEFT, checked)
            }
            )

            // Uses the same three-goal rule as the other rows. Only the goal constant, label and
            // test tags change.
            SearchBar(modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.customizing_tools),
                enabled = selectedGoals.contains(MaterialScreenState.CUSTOMIZING_TOOLS) || selectedGoals.size < 3,
                placeholder = "customizing_tool_checkbox",
                description = "customizing_tool_text",
                onCheckedChange = {
                        checked -> onGoalChanged(MaterialScreenState.CUSTOMIZING_TOOLS, checked)
                }
            )

            SearchBar(modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.improving_organization),
                enabled = selectedGoals.contains(MaterialScreenState.GETTING_ORGANIZED) || selectedGoals.size < 3,
                placeholder = "getting_organized_checkbox",
                description = "getting_organized_checkbox_text",
                onCheckedChange = {
                        checked -> onGoalChanged(MaterialScreenState.GETTING_ORGANIZED, checked)
                }
            )

            SearchBar(modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.locating_tools_or_item),
                enabled = selectedGoals.contains(MaterialScreenState.LOCATING_TOOLS) || selectedGoals.size < 3,
                placeholder = "locating_tools_or_item_checkbox",
                description = "locating_tools_or_item_text",
                onCheckedChange = {
                        checked -> onGoalChanged(MaterialScreenState.LOCATING_TOOLS, checked)
                }
            )

            SearchBar(modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.items_assignment_management),
                enabled = selectedGoals.contains(MaterialScreenState.MANAGING_ITEMS) || selectedGoals.size < 3,
                placeholder = "items_assignment_management_checkbox",
                description = "items_assignment_management_text",
                onCheckedChange = {
                        checked -> onGoalChanged(MaterialScreenState.MANAGING_ITEMS, checked)
                }
            )

            SearchBar(modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.access_tool_use_data),
                enabled = selectedGoals.contains(MaterialScreenState.ACCESSING_TOOL_DATA) || selectedGoals.size < 3,
                placeholder = "access_tool_use_data_checkbox",
                description = "access_tool_use_data_text",
                onCheckedChange = {
                        checked -> onGoalChanged(MaterialScreenState.ACCESSING_TOOL_DATA, checked)
                }
            )

            // In this last row, as in all the others, the goal constant must match the one checked
            // in enabled. Otherwise, the row could block itself or ignore the cap.
            SearchBar(modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.team_communication),
                enabled = selectedGoals.contains(MaterialScreenState.COMMUNICATING_WITH_TEAM) || selectedGoals.size < 3,
                placeholder = "team_communication_checkbox",
                description = "team_communication_text",
                onCheckedChange = {
                        checked -> onGoalChanged(MaterialScreenState.COMMUNICATING_WITH_TEAM, checked)
                }
            )

        }

        // Takes the remaining height of the column so that the Submit button sits below the goal
        // list.
        Utils.surfaceLayout(modifier = Modifier.weight(1f))
        // Submit is enabled whenever at least one goal is selected. The three-goal upper limit is
        // enforced by the rows, not here.
        Button(
            onClick = onSubmitClicked,
            modifier = Modifier
                .testTag("submit_button")
                .padding(16.dp)
                .fillMaxWidth(),
            enabled = selectedGoals.isNotEmpty(),
            shape = RoundedCornerShape(50), // = 50% percent
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.paletteColor2
            )
        ) {
            // Unlike the other texts, this label is a literal string and not taken from the string
            // resources.
            Text(
                text = "Submit",
                textAlign = TextAlign.Center,
                style = Typography.CaptionStyles.captionLarge
            )
        }

    }

}
