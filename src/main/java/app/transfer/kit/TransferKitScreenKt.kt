/*
 * Draws the kit items screen from a view model's state and a paged list of item groups. The screen
 * is a bottom sheet scaffold: a back button and the kit title on top (falling back to a generic
 * kit label when the name is null), an optional rate table and the lazy item list in the body, and
 * a fixed footer button in the sheet. Every action goes through viewModel.effect, with the
 * navigator supplying the effect: the back button pops, and both an item tap and the footer button
 * open the item summary flow. No state is kept here; all of it comes from the view model.
 */
package app.transfer.kit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.components.AppTheme
import app.ui.components.ColorPalette

/**
 * Footer height in dp; it is used both as the sheet's peek height and as the body's bottom
 * padding, so the list ends above the footer instead of under it.
 */
const val PeekHeight = 80f

@Composable
fun TransferKitScreen(
    viewModel: TransferKitItemsViewModel,
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // kitItemsFlow holds a flow of paging data rather than the pages themselves; its current inner
    // flow is what collectAsLazyPagingItems collects, so when the view model swaps in a new inner
    // flow, the list follows it.
    val kitItems = viewModel.kitItemsFlow.collectAsStateWithLifecycle().value.collectAsLazyPagingItems()

    // The table appears if any one rate is non-empty; for example, with only a weekly rate set, it
    // shows a single weekly row.
    val showRateTable =
        state.kitDailyRateValue.isNotEmpty() ||
            state.kitWeeklyRateValue.isNotEmpty() ||
            state.kitMonthlyRateValue.isNotEmpty()

    // The sheet with the kit button is only shown when the view model asks for it
    val sheetPeekHeight = if (viewModel.showButton) PeekHeight.dp else 0.dp

    // With gestures off and a rectangle shape, the sheet cannot be dragged and acts as a fixed
    // footer of peek height; a peek of 0 dp leaves it off screen.
    BottomSheetScaffold(
        sheetPeekHeight = sheetPeekHeight,
        sheetElevation = 0.dp,
        sheetBackgroundColor = ColorPalette.paletteColor11,
        backgroundColor = ColorPalette.paletteColor13,
        sheetShape = RectangleShape,
        sheetGesturesEnabled = false,
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth(1f)) {
                // The tap uses the view model's itemSummary, not a row's group, and does nothing
                // while that summary is null.
                Button(
                    modifier =
                        Modifier
                            .padding(16.dp)
                            .fillMaxWidth(1f)
                            .testTag("bulk_select_deselect_button"),
                    shape = RoundedCornerShape(50),
                    onClick = {
                        viewModel.itemSummary?.let { viewModel.effect(viewModel.navigator.openItemSummaryFlow(it)) }
                    },
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = ColorPalette.paletteColor2,
                            contentColor = ColorPalette.paletteColor5,
                        ),
                ) {
                    // The label comes straight from state, so the view model decides the button's
                    // wording.
                    val text = state.kitButtonName
                    Text(
                        text = text,
                    )
                }
            }
        },
        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(onClick = { viewModel.effect(viewModel.navigator.pop) }) {
                        // The enclosing IconButton sends navigator.pop through viewModel.effect,
                        // which is how the screen goes back.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_nav_back),
                            contentDescription = stringResource(R.string.go_back),
                            tint = ColorPalette.paletteColor5,
                        )
                    }
                },
                title = {
                    Text(
                        text =
                            stringResource(
                                R.string.kit_items_title,
                                state.kitName ?: stringResource(R.string.kit),
                            ),
                        modifier =
                            Modifier
                                .padding(horizontal = 4.dp)
                                .testTag("toolbar_title"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
            )
        },
        content = {
            Column(
                modifier =
                    Modifier
                        .padding(bottom = sheetPeekHeight)
                        .fillMaxSize()
                        .background(ColorPalette.paletteColor12),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingMedium),
            ) {
                // RateTable also skips empty rates one by one, so this check only keeps the
                // table's header from showing with no rows.
                if (showRateTable) {
                    RateTable(state)
                }
                LazyColumn(
                    modifier =
                        Modifier
                            .testTag("items_list")
                            .padding(horizontal = AppTheme.dimens.spacingMedium),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingMedium),
                ) {
                    // Reading kitItems[index] tells paging that the row was accessed, which drives
                    // loading of further pages; a null placeholder renders nothing for that index.
                    // Every row shows its loading look while a refresh is in progress, not just
                    // the rows still waiting for data.
                    items(kitItems.itemCount) { index: Int ->
                        kitItems[index]?.let { itemGroupSummary ->
                            ItemBox(
                                itemDisplayRecord = itemGroupSummary.itemDisplayRecord,
                                modifier =
                                    Modifier
                                        .padding(AppTheme.dimens.spacingSmall)
                                        .testTag("kit_item_$index")
                                        .safeTap {
                                            // A row tap opens the summary flow for that row's own
                                            // group summary.
                                            viewModel.effect(viewModel.navigator.openItemSummaryFlow(itemGroupSummary))
                                        },
                                loading = kitItems.loadState.refresh is LoadState.Loading,
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Lists up to three rates in a fixed order (daily, weekly, monthly), one row for each non-empty
 * value; the rows do nothing when tapped.
 */
@Composable
fun RateTable(state: TransferKitItemsState) {
    SnowTable(
        modifier =
            Modifier
                .padding(16.dp)
                .fillMaxWidth(1f),
        header = stringResource(R.string.kit_rates),
        snowColors = SnowColors.default(titleColor = ColorPalette.paletteColor8),
        content = {
            if (state.kitDailyRateValue.isNotEmpty()) {
                // Shown only when a daily rate string is present; the weekly and monthly rows
                // below follow the same rule.
                SnowTableRow(
                    title = stringResource(R.string.daily),
                    value = state.kitDailyRateValue,
                    onClick = {},
                    titleTestTag = "daily_rate_title",
                    valueTestTag = "daily_rate_value",
                )
            }
            if (state.kitWeeklyRateValue.isNotEmpty()) {
                SnowTableRow(
                    title = stringResource(R.string.weekly),
                    value = state.kitWeeklyRateValue,
                    onClick = {},
                    titleTestTag = "weekly_rate_title",
                    valueTestTag = "weekly_rate_value",
                )
            }
            if (state.kitMonthlyRateValue.isNotEmpty()) {
                SnowTableRow(
                    title = stringResource(R.string.monthly),
                    value = state.kitMonthlyRateValue,
                    onClick = {},
                    titleTestTag = "monthly_rate_title",
                    valueTestTag = "monthly_rate_value",
                )
            }
        },
    )
    // The spacer is emitted into the caller's Column next to the table, so the column's spacedBy
    // gap is applied on both sides of it as well as its own 4 dp padding.
    Spacer(modifier = Modifier.padding(4.dp))
}
