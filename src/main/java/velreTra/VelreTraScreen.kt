/*
 * Builds the screen: VelreTraScreen reads the view model state, sets title, back handling and a
 * save button, and hands remembered callback bundles to VelreTraContent. VelreTraContent fills a
 * lazy table either with one entry per group or with each group's rows. Every callback is a view
 * model method reference, so clicks flow back into VelreTraViewModel.
 */
package velreTra

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import effects.UsesViewEffects
import scope.ScreenScope
import table.LazyTableCollection

@Composable
fun VelreTraContent(
    paddingValues: PaddingValues,
    isMultiGroup: Boolean,
    state: State<List<ItemGroup>>,
    groupCallbacks: ItemGroupCallbacks,
    uniqueInformationCallbacks: UniqueInformationCallbacks
) {
    LazyTableCollection(
        modifier = Modifier.fillMaxSize(),
        contentPadding = paddingValues
    ) {
        if (isMultiGroup) {
            val groups = state.value
            val renderer = GroupItemRenderer(groups, groupCallbacks, uniqueInformationCallbacks)
            // One entry per group; the second argument maps an index to the group passed through
            // GroupKeySelector, the third maps every index to null.
            items(
                groups.size,
                IndexedItemForwarder(GroupKeySelector, groups),
                IndexedNullForwarder(NullItemFunction, groups)
            ) { index -> renderer(this, index) }
        } else {
            // Rows per group are the item count plus three fixed rows; for example two items give
            // 5, or 6 with the extra header row.
            for (itemGroup in state.value) {
                // The header takes one more row when present
                val rowCount = if (itemGroup.header.hasExtraRow()) itemGroup.items.size + 4 else itemGroup.items.size + 3
                val rowContent = GroupRowContent(itemGroup, groupCallbacks, uniqueInformationCallbacks)
                items(
                    rowCount,
                    GroupRowKey(itemGroup),
                    GroupRowContentType(itemGroup)
                ) { index -> rowContent(this, index) }
            }
        }
    }
}

/**
 * State is collected by default through collectAsState, so the screen recomposes on each new view
 * model state.
 */
@Composable
fun ScreenScope.VelreTraScreen(
    viewModel: VelreTraViewModel,
    state: State<VelreTraViewModel.State> = viewModel.state.collectAsState()
) {
    // An empty screenName falls back to the default title string.
    val title = state.value.screenName.ifEmpty {
        stringResource(R.string.add_edit_items_title)
    }

    // The system back press always reaches onBackPressed, even when allowExit is false.
    BackHandler {
        viewModel.onBackPressed()
    }

    // Back navigation is the onBackPressed reference only while allowExit is true, otherwise null;
    // the save button carries a test tag.
    UsesViewEffects(
        viewModel = viewModel,
        title = title,
        backNavigation = viewModel::onBackPressed.takeIf { state.value.allowExit },
        extraAction = {
            IconButton(
                onClick = { viewModel.onSaveClicked() },
                modifier = Modifier.testTag("save_button")
            ) {
                Text(stringResource(R.string.save))
            }
        }
    ) { padding ->
        VelreTraContent(
            paddingValues = padding,
            isMultiGroup = state.value.run {
                // Multi-group layout needs containsClaims plus either several groups or a group
                // with several items; with claims, one group of two items qualifies, one group of
                // one item does not.
                containsClaims && (itemGroups.size > 1 || itemGroups.any { it.items.size > 1 })
            },
            state = remember { derivedStateOf { state.value.itemGroups } },
            groupCallbacks = remember(viewModel) {
                // Keyed on viewModel, so these bundles are rebuilt only when the view model
                // instance changes and otherwise stay the same instances across recompositions.
                ItemGroupCallbacks(
                    onChangeImageClicked = viewModel::onChangeImageClicked,
                    onManufacturerClicked = viewModel::onManufacturerClicked,
                    onModelNumberClicked = viewModel::onModelNumberChanged,
                    onDescriptionClicked = viewModel::onDescriptionChanged,
                    onCategoryClicked = viewModel::onCategoryClicked,
                    onPurchaseInfoClicked = viewModel::onPurchaseInfoClicked,
                    onServiceDateClicked = viewModel::onServiceDateClicked,
                    onPersonClicked = viewModel::onPersonClicked,
                    onPlaceClicked = viewModel::onPlaceClicked,
                    onNotesClicked = viewModel::onNotesClicked,
                    onKitClicked = viewModel::onKitClicked,
                    onStatusClicked = viewModel::onStatusClicked,
                    onAddNewClicked = viewModel::onAddNewClicked,
                    onDropLastClicked = viewModel::onDropLastClicked,
                    onDivisionClicked = viewModel::onDivisionClicked,
                )
            },
            uniqueInformationCallbacks = remember(viewModel) {
                // Same remembering as above, wiring each unique-information handler to its view
                // model method.
                UniqueInformationCallbacks(
                    saveKey = viewModel::saveItemKey,
                    editSerialNumber = viewModel::editSerialNumber,
                    serialNumberScanner = viewModel::serialNumberScanned,
                    editToolNumber = viewModel::editToolNumber,
                    editBarcode = viewModel::editBarcode,
                    editUniqueInformation = viewModel::editUniqueInformation,
                    navigateToSettings = viewModel::navigateToSettings
                )
            }
        )
    }
}
