/*
 * Routes a view click to one of many screens or components. The route is picked by an integer
 * selector, fixed at construction together with the object the click acts on. onClick switches on
 * the selector and casts target to the type that branch expects. It then dismisses a dialog, flips
 * local state, or hands the work to that screen's view model by sending a view effect, dispatching
 * or launching an action object, or calling a handler. Whoever builds the listener must pair
 * selector and target, since a mismatched target makes the cast throw ClassCastException only when
 * the view is clicked.
 */
package app.clicks

import additemactions.AddItemFirstButtonAction
import additemactions.AddItemSecondButtonAction
import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.View
import app.bindings.BindingHolder
import app.bindings.SettingsLifecycleOwner
import choice.ChoiceCallback
import choice.ChoiceFragment
import choicestate.ChoiceUiState
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment
import days.DayFlag
import dialogconfig.ButtonConfig
import dialogconfig.ChoiceListConfig
import app.dialogconfig.ErrorMessage
import app.dialogconfig.ListState
import app.dialogconfig.NumberEntryWithValidationDialogConfig
import app.dialogconfig.NumberValidatorConfig
import dialogs.InfoDialogFragment
import invite.InviteAction
import kitactions.KitDetailCallback
import kotlinx.coroutines.launch
import launcher.LaunchFragment
import launcher.LaunchViewModel
import load.LoadAction
import load.LoadFragment
import app.notes.ui.NoteFragment
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.brivenex.BriveNexFragment
import onekey.base.filter.FilterExpansionPanel
import onekey.inventory.list.InventoryListFragment
import onekey.kits.detail.DetailFragment
import onekey.openlink.lorvovel.ui.custom.DaySelector
import onekey.people.audit.education.PersonalAuditEducationFragment
import onekey.people.invite.InvitePersonFragment
import onekey.places.edit.PlaceEditFragment
import onekey.settings.main.SettingsFragment
import ui.drilltwist.PermutationCallback
import ui.drilltwist.PermutationChoiceFragment
import placeedit.PlaceEditAction
import placeinfo.PlaceInfoFragment
import placeinfo.PlaceInfoOnClick
import placeinfo.PlaceInfoValidator
import addflow.purchaseinfo.PurchaseFragment
import addflow.purchaseinfo.RetryItemizationAction
import styles.StyleConfirmAction
import styles.StyleFragment
import location.history.SyncFragment
import text.DialogFactory
import text.TextContent
import text.TextValue
import toolsession.ToolSession
import viewmodel.ViewModelCallback

/**
 * One instance serves one clickable view. The same class covers unrelated screens by giving each a
 * different selector, and both properties stay fixed for the listener's lifetime.
 */
class ClickDispatcher3(
    val selector: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * Nothing is caught here, so a failed cast or a failing view model call propagates out of the
     * click callback.
     */
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as GettingStartedDialogFragment).dismiss()
            1 -> (target as PeopleDetailFragment).viewModel.onEditClicked()
            2 -> (target as PeopleListFragment).viewModel.newPersonBannerClicked()
            3 -> (target as PersonManagementFragment).viewModel.onDivisionClicked()
            // The clicked view's id is forwarded, so the outcome depends on which view this
            // listener is attached to.
            4 -> (target as ProjectJobDetailsFragment).viewModel.showDatePicker(view.id)
            5 -> (target as ConvertPlaceFragment).viewModel.onVehicleSelected(true)
            6 -> (target as TransferCoachingDialogFragment).viewModel.onStartTransferClicked()
            // Both branches sit inside the pendingSerial null check, so a click while a serial is
            // pending does nothing.
            7 -> with((target as AddItemFragment).viewModel) {
                // With an item number present a two-button dialog is shown; otherwise nearby serials are looked up
                if (pendingSerial == null) {
                    if (inventoryItem?.itemNumber != null) {
                        sendViewEffect(
                            DialogState(
                                title = resourceProvider.getString(2131889470),
                                message = resourceProvider.getString(2131888687),
                                buttons = listOf(
                                    DialogButton(
                                        label = resourceProvider.getString(2131886620),
                                        action = AddItemFirstButtonAction(this),
                                    ),
                                    DialogButton(
                                        label = resourceProvider.getString(2131888688),
                                        action = AddItemSecondButtonAction(this),
                                    )
                                )
                            )
                        )
                    } else {
                        // A missing item and a missing serial both become an empty string, so the
                        // lookup always gets a non-null argument.
                        val typedSerial = inventoryItem?.serialNumber ?: ""
                        sendViewEffect(inventoryRepository.nearbySerialNumber(typedSerial))
                    }
                }
            }
            // The item types loaded from the repository are sent straight back through the same
            // view model as a view effect.
            8 -> (target as BriveNexFragment).viewModel.let {
                it.sendViewEffect(it.itemTypeRepository.loadItemTypes())
            }
            // hasAccess() is evaluated at click time and passed to the coordinator together with a
            // retry action bound to the same view model.
            9 -> (target as PurchaseFragment).viewModel.let { vm ->
                vm.flowCoordinator.dispatch(
                    vm.permissions.hasAccess(),
                    RetryItemizationAction(vm)
                )
            }
            // The flag is flipped first and the callback is invoked with the new value. When no
            // callback is set, only the flag changes.
            10 -> (target as FilterExpansionPanel).apply {
                expanded = !expanded
                onExpandedChanged?.invoke(this.expanded)
            }
            // The view model is read through its value property before use, and the navigation's
            // finish effect is sent through it.
            11 -> (target as NoteFragment).viewModel.value.also { viewModel ->
                viewModel.sendViewEffect(viewModel.navigation.finish)
            }
            // The result of loadInventory() is forwarded as a view effect rather than handled
            // here.
            12 -> (target as InventoryListFragment).viewModel.let { viewModel ->
                viewModel.sendViewEffect(viewModel.itemRepository.loadInventory())
            }
            13 -> (target as DetailFragment).viewModel.let { viewModel ->
                viewModel.viewModelHelper.dispatch(
                    viewModel.permissions.hasAccess(),
                    KitDetailCallback(viewModel)
                )
            }
            // The current view state object is mutated in place, not replaced. The map fields are
            // therefore already changed when resetFlags runs.
            14 -> (target as SyncFragment).viewModel.also { viewModel ->
                val currentState = viewModel.viewState
                currentState.mapType = 1
                currentState.selectedMapTypeResId = 2131231247
                viewModel.resetFlags()
            }
            // Only Sunday is toggled, so each day presumably needs its own selector; this branch
            // affects no other day.
            15 -> (target as DaySelector).toggleDay(DayFlag.SUNDAY)
            // The dialog config is pushed with trySend on the state's events channel. It is not
            // sent as a view effect like most other branches.
            16 -> (target as PlaceInfoFragment).viewModel.currentState().also { currentState ->
                currentState.events.trySend(
                    NumberEntryWithValidationDialogConfig(
                        title = TextValue.StringResourceRef(2131889096),
                        // The amount is shown with a dot as decimal separator
                        description = TextContent.Plain(currentState.amountText.replace(',', '.')),
                        positiveButton = ButtonConfig.StringResButton(
                            text = 2131886165,
                            onClicked = PlaceInfoOnClick(currentState)
                        ),
                        negativeButtonText = DialogFactory.resource(2131886516),
                        validatorConfig = NumberValidatorConfig(
                            initialDialogValue = currentState.initialText,
                            integralDigitLimit = when (currentState.place.toDomain().settings.measurementSystem().ordinal) {
                                // The integral digit limit follows the enum ordinal of the place's
                                // measurement system. For example, ordinal 1 allows 4 digits
                                // before the separator, while ordinals 0 and 2 allow 3.
                                0, 2 -> 3
                                else -> 4
                            },
                            decimalDigitLimit = currentState.maxDecimalDigits(),
                            errorMessage = ErrorMessage.ResourceErrorMessage(2131887131),
                            validate = PlaceInfoValidator(currentState)
                        )
                    )
                )
            }
            // The current selection is matched against the diam of the permutation key. uiState()
            // must be a ChoiceUiState or the cast throws.
            17 -> (target as ChoiceFragment).viewModel.let { viewModel ->
                val options = viewModel.currentState().options?.toTypedArray()
                // indexOfFirst yields -1 when no option equals the current diam, including when
                // the permutation or its key is null. The dialog then opens with no option marked.
                options?.let {
                    viewModel.sendViewEffect(
                        ListState(
                            title = TextValue.StringResourceRef(2131887444),
                            listSelection = ChoiceListConfig.Selection(
                                listItems = it,
                                currentSelection = it.indexOfFirst { option ->
                                    option == (viewModel.uiState() as ChoiceUiState).permutation?.key?.diam
                                },
                                onItemSelected = ChoiceCallback(viewModel, it)
                            ),
                            secondaryText = DialogFactory.resource(2131886158)
                        )
                    )
                }
            }
            // Works like the choice list above, but both the options and the current type come
            // from the tool session. toolSession() is cast to ToolSession on each read.
            18 -> (target as PermutationChoiceFragment).viewModel.let { viewModel ->
                val options = (viewModel.toolSession() as ToolSession).currentEntity()?.options?.choices?.toTypedArray()
                // When there is no current entity, options or choices, no list is shown.
                options?.let {
                    viewModel.sendViewEffect(
                        ListState(
                            title = TextValue.StringResourceRef(2131889651),
                            listSelection = ChoiceListConfig.Selection(
                                listItems = it,
                                currentSelection = it.indexOfFirst { option ->
                                    option == (viewModel.toolSession() as ToolSession).permutation?.key?.type
                                },
                                onItemSelected = PermutationCallback(viewModel, it)
                            ),
                            secondaryText = DialogFactory.resource(2131886158)
                        )
                    )
                }
            }
            // Only moves the launch view model to step TWO. No state is read first.
            19 -> (target as LaunchFragment).viewModel.navigateTo(LaunchViewModel.Step.TWO)
            // LoadAction is built with the view model and a null second argument, then started
            // through the view model's launch.
            20 -> (target as LoadFragment).viewModel.let { viewModel ->
                viewModel.launch(block = LoadAction(viewModel, null))
            }
            // The selection list is requested for the view model's current person and place ids,
            // with the flag fixed to false.
            21 -> (target as PersonalAuditEducationFragment).viewModelLazy.value.also { viewModel ->
                viewModel.sendViewEffect(
                    viewModel.auditRepository.seldeRaPlaceSelectionList(viewModel.personId, viewModel.placeId, false)
                )
            }
            // Follows the same launch pattern as the load branch, with an invite action.
            22 -> (target as InvitePersonFragment).viewModel.let { viewModel ->
                viewModel.launch(block = InviteAction(viewModel, null))
            }
            // Follows the same launch pattern, with a place edit action.
            23 -> (target as PlaceEditFragment).viewModel.let { viewModel ->
                viewModel.launch(block = PlaceEditAction(viewModel, null))
            }
            24 -> (target as InfoDialogFragment).dismiss()
            25 -> (target as SettingsFragment).viewModel.let { viewModel ->
                viewModel.sendViewEffect(viewModel.navigation.openSettingsDetail())
            }
            // An enabled state only shows information. Otherwise a confirmation is requested with
            // a StyleConfirmAction bound to this view model.
            26 -> (target as StyleFragment).viewModel.let { viewModel ->
                if (viewModel.state.enabled) viewModel.showInfo(2131886304)
                else viewModel.confirm(2131886912, StyleConfirmAction(viewModel))
            }
            // Passes the fixed action code 2 to whatever callback object was supplied.
            27 -> (target as ViewModelCallback).onAction(2)
            28 -> (target as BindingHolder).viewModel.also {
                // Replaces the state with a copy whose readOnly is inverted, so repeated clicks
                // alternate and all other fields are carried over unchanged.
                it.updateState(it.currentState().copy(readOnly = !it.currentState().readOnly))
            }
            else -> (target as SettingsLifecycleOwner).viewModel.onViewClicked(view)
        }
    }
}
