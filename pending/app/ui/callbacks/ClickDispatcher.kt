/*
 * Runs one of many screen actions when a view is clicked, chosen by the integer kind given at
 * construction. The target is the object that action works on. onClick casts target to the type
 * its kind expects, then dismisses a dialog, calls a view model method, or builds a navigation or
 * dialog event and hands it to the view model's sendEvent. Kind and target must match, because a
 * target of the wrong type makes the cast throw ClassCastException at click time, not when the
 * listener is built. The clicked view is read only by kinds 25 and 26.
 */
package app.ui.callbacks

import android.view.View
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseListFilterDialogFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import alertdialog.DialogButton
import alertdialog.DialogState
import app.analytics.AnalyticsEvent
import app.bindings.BindingHolder
import app.bindings.LifecycleBindings
import app.bindings.PanelBindings
import app.dialog.singleselect.SelectOptionBottomSheet
import app.dialogconfig.ButtonWithActionableTextConfig
import app.dialogconfig.ErrorMessage
import app.dialogconfig.MaterialViewModel
import app.dialogconfig.RadioButtonConfig
import app.dialogconfig.RadioButtonDialogConfig
import app.dialogconfig.TextInputConfig
import app.dialogtext.DialogFactory
import app.dialogtext.DialogMessage
import app.dialogtext.DialogTitle
import app.inputdialog.ConfirmAction
import app.inputdialog.InputDialogFragment
import app.inputdialog.TextChangedAction
import app.landing.LandingFragment
import app.messagedialog.MessageDialogFragment
import app.movecontrol.MoveControlFragment
import app.movement.MoveDirection
import app.options.Navigator
import app.options.OptionSelectedListener
import app.refresh.RefreshFragment
import app.simpledialog.SimpleDialogFragment
import app.tooltext.ToolFormatter
import education.invite.InviteEducationScreen
import kotlinx.coroutines.launch
import location.history.SyncFragment
import onekey.addflow.add.item.AddItemFragment
import onekey.inventory.list.InventoryListFragment
import onekey.kits.detail.KitDetailFragment
import onekey.kits.transfer.KitTransferFragment
import onekey.openlink.lorvovel.ui.custom.DaySelector
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.main.SettingsFragment
import onekey.tools.legacy.tool.management.IxdaVexFragment
import onekey.unauthenticated.create.account.CreateAccountFragment
import permutation.OptionsState
import places.list.PlaceListFragment
import time.DayFlag

/**
 * Holds no state beyond its two constructor values, so a given instance performs the same action
 * on every click.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * v may be null. Only kinds 25 and 26 read it, and they assert it with !!, so a null view
     * throws NullPointerException in those two branches.
     */
    override fun onClick(
        v: View?
    ) {
        // Each kind stands for one click action bound to its own target.
        when (kind) {
            // Kinds 0, 7, 8 and 19 only dismiss the dialog or sheet passed as target.
            0 -> {
                val fragment = target as BaseListFilterDialogFragment<*>

                fragment.dismiss()
            }
            1 -> {
                val fragment = target as ServiceRecordDetailsFragment

                fragment.viewModel.onDeleteRecord()
            }
            2 -> {
                val fragment = target as PeopleDetailFragment

                fragment.viewModel.onRoleNameClicked()
            }
            3 -> {
                val fragment = target as PeopleListFragment

                fragment.viewModel.onFilterClicked()
            }
            4 -> {
                val fragment = target as ProjectJobDetailsFragment

                fragment.viewModel.addImageClicked()
            }
            5 -> {
                val fragment = target as PlaceDetailFragment

                fragment.viewModel.onSeenOutsideGeofenceClicked()
            }
            6 -> {
                val fragment = target as AddItemFragment

                val viewModel = fragment.viewModel
                // Kind 21 sends the same getSearchableDivisionList event, but from the account
                // profile view model.
                viewModel.sendEvent(viewModel.directions.getSearchableDivisionList())
            }
            7 -> {
                val sheet = target as SelectOptionBottomSheet

                sheet.dismiss()
            }
            8 -> {
                val dialog = target as SimpleDialogFragment

                dialog.dismiss()
            }
            9 -> {
                val screen = target as InviteEducationScreen

                val viewModel = screen.viewModel
                viewModel.sendEvent(viewModel.directions.inviteDestination())
            }
            10 -> {
                val fragment = target as InventoryListFragment

                val viewModel = fragment.viewModel
                // Sends a browser event with a fixed address instead of a screen destination.
                viewModel.sendEvent(viewModel.directions.browser("https://support.example/en/knowledge/android-tool-kitting"))
            }
            11 -> {
                val fragment = target as KitDetailFragment

                val viewModel = fragment.viewModel
                // kit is read at click time, so the destination carries whatever kit the view
                // model holds at that moment.
                viewModel.sendEvent(viewModel.directions.kitDestination(viewModel.kit))
            }
            12 -> {
                val fragment = target as KitTransferFragment

                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.directions.transferDestination())
            }
            13 -> {
                val fragment = target as SyncFragment

                val viewModel = fragment.viewModel
                val provider: ResourceProvider = viewModel.resourceProvider
                // The title, text and button label are fetched through the view model's resource
                // provider on every click.
                val title = provider.getString(2131887800)
                val text = provider.getString(2131887588)
                val buttonText = provider.getString(2131887373)
                val buttons = listOf(DialogButton(buttonText))
                // The single button is built from its label alone, and no action is attached to it
                // in this branch.
                viewModel.sendEvent(DialogState(title, text, buttons))
            }
            14 -> {
                val selector = target as DaySelector

                // Always selects Thursday. The day is fixed by this kind and is not read from the
                // clicked view.
                selector.selectDay(DayFlag.THURSDAY)
            }
            15 -> {
                val fragment = target as InputDialogFragment

                // The confirm action and the text-changed action below both wrap this same
                // controller, and the input config starts from its currentText.
                val controller = fragment.viewModel.dialogController

                val title = DialogTitle.Res(2131887935)
                val message = DialogMessage.Res(2131886249)
                val confirmAction = ConfirmAction(controller)
                val confirmButton = ButtonWithActionableTextConfig.StringResButton(2131886165, confirmAction)
                val dismissButton = DialogFactory.button(2131886516)
                val currentText = controller.currentText
                val error = ErrorMessage.ResourceErrorMessage(2131887015)
                val textChanged = TextChangedAction(controller)
                val input = TextInputConfig(currentText, 255, error, textChanged)
                val dialog = MaterialViewModel(title, message, confirmButton, dismissButton, input)

                // trySend hands the dialog to the controller's events channel without suspending
                // the click handler. Its result is not checked.
                controller.events.trySend(dialog)
            }
            16 -> {
                val fragment = target as Navigator

                val viewModel = fragment.viewModel
                // When the view model has no option values, the click does nothing and no dialog
                // is sent.
                viewModel.currentOptions().values?.let {
                    val options = it.toTypedArray()
                    val listener = OptionSelectedListener(viewModel, options)

                    val title = DialogTitle.Res(2131889651)

                    // Marks the option equal to the current permutation key. For options [a, b, c]
                    // and key b the index is 1, and when nothing matches it is -1. currentState()
                    // must be an OptionsState, or the cast throws.
                    val index = options.indexOfFirst { option ->
                        option == (viewModel.currentState() as OptionsState).permutation?.key?.value
                    }

                    // The listener and the radio choices share one options array.
                    val choices = RadioButtonConfig.Options(options, index, listener)
                    val button = DialogFactory.button(2131886158)

                    viewModel.sendEvent(RadioButtonDialogConfig(title, choices, button))
                }
            }
            17 -> {
                val fragment = target as MoveControlFragment
                fragment.viewModel.move(MoveDirection.UP)
            }
            18 -> {
                val fragment = target as LandingFragment
                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.directions.landingDestination())
            }
            19 -> {
                val dialog = target as MessageDialogFragment

                dialog.dismiss()
            }
            20 -> {
                val fragment = target as PlaceListFragment

                fragment.viewModel.onButtonClicked()
            }
            21 -> {
                val fragment = target as AccountProfileFragment

                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.directions.getSearchableDivisionList())
            }
            22 -> {
                val fragment = target as SettingsFragment

                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.directions.settingsDestination())

            }
            23 -> {
                val fragment = target as RefreshFragment

                val viewModel = fragment.viewModel
                // refresh runs in a coroutine launched on the view model, so onClick returns
                // before the refresh finishes.
                viewModel.launch { viewModel.refresh() }
            }
            24 -> {
                val bindings = target as PanelBindings

                val viewModel = bindings.viewModel
                // Reads the current state, flips isExpanded and writes back a copy with every
                // other field unchanged, so true becomes false and false becomes true.
                viewModel.updateState(
                    viewModel.currentState().copy(isExpanded = !viewModel.currentState().isExpanded)
                )
            }
            25 -> {
                val holder = target as BindingHolder

                // Passes the clicked view on to the holder's listener. Kind 26 does the same
                // through handleViewClick.
                holder.listener.handleClick(v!!)
            }
            26 -> {
                val bindings = target as LifecycleBindings

                bindings.listener.handleViewClick(v!!)
            }
            27 -> {
                val fragment = target as IxdaVexFragment
                val viewModel = fragment.viewModel
                // With no selected tool, nothing is logged and no navigation happens.
                viewModel.selectedTool?.let { tool ->
                    val name = ToolFormatter.displayName(tool)
                    val event = AnalyticsEvent.Tools.ItemDetailOpened(name)
                    viewModel.analytics.log(event)
                    // The analytics event is logged before this check, so a tool with no item or
                    // id is still logged but opens nothing.
                    tool.item?.id?.let { id ->
                        viewModel.sendEvent(viewModel.directions.itemDetail(id.toInt()))
                    }
                }
            }
            else -> {
                // Catch-all branch: any kind not matched above, negative or above 27 included,
                // expects a CreateAccountFragment target.
                val fragment = target as CreateAccountFragment

                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.directions.accountDestination())
            }
        }
    }
}
