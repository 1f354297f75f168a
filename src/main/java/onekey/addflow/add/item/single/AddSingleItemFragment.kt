/*
 * Hosts the single-item add screen in a dialog fragment. It draws the view model's content with a
 * save action, checks before back navigation discards entered data, and passes values returned
 * from picker screens to the view model. The back handler reads the view model's current request
 * and quantity state at the moment back is pressed. The save icon calls save(). Result handlers
 * are registered at construction and apply each returned id through the view model's own coroutine
 * scope.
 */
package onekey.addflow.add.item.single

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.UsesViewEffects
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.dialogs.BaseDialogFragment
import app.results.Results
import dispatchers.appDispatchers
import java.util.stream.Stream
import kotlinx.coroutines.launch
import onekey.addflow.add.item.AddItemNavigation
import scope.LifecycleScope
import onekey.addflow.add.item.single.AddSingleItemContent
import addsingleitem.AddSingleItemViewModel
import singleitem.addSingleItemContent
import ui.screen.AcceptsResult

/**
 * The results object comes in through the constructor and backs the AcceptsResult contract, which
 * is typed to AddItemNavigation.AddItemResults with any payload.
 */
internal class AddSingleItemFragment(override val results: Results) :
    BaseDialogFragment(),
    AcceptsResult<AddItemNavigation.AddItemResults<*>> {

    /**
     * Ties coroutine work to the fragment's lifecycle and runs it on the main dispatcher taken
     * from appDispatchers().
     */
    override val coroutineScope: LifecycleScope = LifecycleScope(lifecycle, appDispatchers().main)

    private val viewModel: AddSingleItemViewModel by viewModel()

    /**
     * This fragment is passed as screenResults, and the same view model instance drives the
     * effects, the back handler and the save button.
     */
    override val ui: @Composable () -> Unit = {
        UsesViewEffects(
            screenResults = this,
            viewModel = viewModel,
            title = stringResource(R.string.item_add_single),
            onBackHandler = {
                val request = viewModel.request
                // Nothing entered yet: leave right away, otherwise ask before discarding
                if (!request.hasPhotos && !request.hasAttachments &&
                    Stream.of(
                        request.name,
                        request.description,
                        request.manufacturer,
                        request.modelNumber,
                        request.serialNumber,
                        request.barcode,
                        request.categoryId,
                        request.divisionId,
                        request.personId,
                        request.kitId,
                        request.notes,
                        request.customId,
                        request.purchaseLocation,
                        request.purchasePrice,
                        request.purchaseOrder,
                        request.placeId,
                        request.vendor,
                        request.purchaseDate,
                        request.warrantyExpiration,
                        request.reminderInterval,
                        request.isConsumable,
                        request.parentItemId,
                        request.imageUri
                    ).allMatch { it == null } &&
                    viewModel.state.value.quantity.count == 1
                ) {
                    // The screen pops directly only when every listed field is null, there are no
                    // photos or attachments, and the quantity count is exactly 1. For example, an
                    // otherwise empty form with a quantity of 2 still shows the discard dialog.
                    viewModel.effect(viewModel.navigation.pop)
                } else {
                    val resourceProvider = viewModel.resourceProvider
                    // The discard dialog has two buttons. The cancel button has no click action
                    // here, and only the positive button sends the same pop effect that the
                    // empty-form case uses.
                    viewModel.effect(
                        DialogState(
                            resourceProvider.getString(R.string.discard_changes_title),
                            resourceProvider.getString(R.string.unsaved_changes_message),
                            listOf(
                                DialogButton(resourceProvider.getString(R.string.unsaved_changes_cancel)),
                                DialogButton(
                                    resourceProvider.getString(R.string.unsaved_changes_positive),
                                    onClick = {
                                        viewModel.effect(viewModel.navigation.pop)
                                    }
                                )
                            )
                        )
                    )
                }
            },
            saveIcon = {
                IconButton(
                    onClick = {
                        viewModel.save()
                    },
                    modifier = Modifier.testTag("save_icon"),
                    content = addSingleItemContent
                )
            }
        ) {
            // AddSingleItemContent gets the same view model whose request the back handler checks.
            AddSingleItemContent(viewModel)
        }
    }

    init {
        // The handlers are registered in init, so they exist before the UI is composed and before
        // any picker result can arrive.
        collectResults {
            collect(AddSingleItemNavigation.AddSingleItemResults.CategoryId) { categoryId ->
                viewModel.viewModelScope.launch {
                    viewModel.setCategoryId(categoryId)
                }
            }
            collect(AddSingleItemNavigation.AddSingleItemResults.DivisionId) { divisionId ->
                viewModel.viewModelScope.launch {
                    viewModel.setDivisionId(divisionId)
                }
            }
            collect(AddSingleItemNavigation.AddSingleItemResults.PersonId) { personId ->
                viewModel.viewModelScope.launch {
                    viewModel.setPersonId(personId)
                }
            }
            collect(AddSingleItemNavigation.AddSingleItemResults.PlaceId) { placeId ->
                viewModel.viewModelScope.launch {
                    viewModel.setPlaceId(placeId)
                }
            }
            collect(AddSingleItemNavigation.AddSingleItemResults.KitId) { kitId ->
                viewModel.viewModelScope.launch {
                    viewModel.setKitId(kitId)
                }
            }
            // Unlike the id results, purchase info is passed to the callback directly, without
            // launching a coroutine.
            collect(AddSingleItemNavigation.AddSingleItemResults.PurchaseInfoResult) { purchaseInfo ->
                viewModel.purchaseInfoCallback(purchaseInfo)
            }
        }
    }
}
