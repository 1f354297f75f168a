/*
 * Routes clicks from many screens through one listener class, picking the action by an integer
 * code and the object it acts on by a constructor argument. Each branch casts target to the class
 * that code expects, reads that object's view model, holder, binding or panel, and either calls a
 * method on it or builds an event for the view model's sendEvent, often a destination from its
 * navigator or a dialog, picker or sheet state. The type and target values are fixed at
 * construction and read on every click. A code paired with a target of another class fails with a
 * ClassCastException when clicked.
 */
package app.clicklisteners

import app.dialog.singleselect.ActionBottomSheet
import actionsheet.ActionSheetOptionFactory
import actionsheet.ActionSheetState
import alertdialog.DatePickerState
import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.AnalyticsEvent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import assignsheet.AssignSheets
import app.photos.camera.CameraFragment
import camerabinding.CameraBinding
import cameralisteners.CameraProviderListener
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsFragment
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3ImpactDriverTool
import common.ConfirmEffect
import common.Permission
import confirm.ConfirmCallback
import confirm.ConfirmFragment
import devices.DeviceInfo
import devicetool.ConfirmButtonHandler
import devicetool.DeviceCallback
import devicetool.DeviceToolFragment
import eula.EulaFragment
import files.FileProviderAuthority
import form.DiscardChangesAction
import form.FormFragment
import infodialog.InfoFragment
import kotlinx.coroutines.launch
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment
import onekey.data.PurchaseInfo
import onekey.inventory.list.NDKitListFragment
import onekey.kits.edit.EditKitFragment
import onekey.openlink.lorvovel.ui.custom.Gen3TCSetupExpansionPanel
import onekey.people.audit.PersonalAuditItemSummaryParams
import onekey.places.edit.PlaceEditFragment
import onekey.places.orphantool.OrphanToolFragment
import onekey.settings.main.SettingsFragment
import optionlist.OptionListFragment
import pager.PagerBinding
import permutation.PermutationFragment
import permutation.PermutationSelectedListener
import permutationtool.PermutationTool
import seldera.SeldeRaFragment
import placeassign.AssignPlaceAction
import placeassign.UnassignPlaceAction
import purchasedate.PurchaseDateSelectedCallback
import rows.ItemRowViewHolder
import rows.ToolRowViewHolder
import selectoption.OptionSelectedListener
import selectoption.SelectOptionFragment
import singlechoice.SingleChoiceContent
import singlechoice.SingleChoiceDialogState
import stepper.StepFragment
import steps.Step
import uitext.ButtonTexts
import uitext.MessageText
import uitext.TitleText
import java.io.File

/**
 * Shared click listener; [type] selects the action run against [target].
 */
class ClickDispatcher(val type: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked view is used only by codes 26 and 27, which pass it on to a row listener; every
     * other branch ignores it.
     */
    override fun onClick(view: View) {
        // Codes 0 to 28 each have a branch; any other value, including negative ones, reaches the
        // else branch and must be paired with a FormFragment.
        when (type) {
            // Codes 0 to 4 call one view-model method each and build no event here.
            0 -> {
                val fragment = target as PeopleDetailFragment
                fragment.viewModel.onEmailClicked()
            }
            1 -> {
                val fragment = target as PersonManagementFragment
                fragment.viewModel.onDeactivateClicked()
            }
            2 -> {
                val fragment = target as ChoosePlaceTypeFragment
                fragment.viewModel.startNewVehicle()
            }
            3 -> {
                val fragment = target as VehicleDetailsFragment
                fragment.viewModel.editImageClicked()
            }
            4 -> {
                val fragment = target as PlaceDetailFragment
                fragment.viewModel.auditInventoryClicked()
            }
            5 -> {
                val fragment = target as AuditSummaryFragment
                // Without the permission nothing is exported; the fragment and Permission.Storage
                // are handed to w4_2.p instead.
                if (fragment.permissionHelper.hasPermission()) {
                    val audit = fragment.viewModel.placeAudit
                    val context = fragment.context
                    // If there is no audit yet, or the fragment is detached so its context is
                    // null, the click does nothing.
                    if (audit != null && context != null) {
                        val viewModel = fragment.viewModel
                        val summaryPath = fragment.getSummaryFilePath(context, audit.placeName)
                        val placeName = audit.placeName
                        val authority = FileProviderAuthority.get(context)
                        val filePath = fragment.getSummaryFilePath(context, placeName)
                        // FileProvider.getUriForFile turns the local file into a content URI under
                        // the app's authority, and throws IllegalArgumentException if the file
                        // lies outside the paths set up for that authority.
                        val uri = FileProvider.getUriForFile(context, authority, File(filePath))
                        // The view model receives both the plain file path and the content URI
                        // built from the same place name.
                        viewModel.onSendSummary(summaryPath, uri)
                    }
                } else {
                    w4_2.p(fragment, Permission.Storage)
                }
            }
            6 -> {
                val fragment = target as TransferInventoryItemsFragment
                fragment.viewModel.onBulkActionClicked()
            }
            7 -> {
                val fragment = target as AddItemFragment
                val viewModel = fragment.viewModel
                // itemRequest may be null, in which case every PurchaseInfo field is null and the
                // purchase info screen opens with nothing filled in.
                val request = viewModel.itemRequest
                val info = PurchaseInfo(
                    request?.purchaseLocation,
                    request?.purchasePrice,
                    request?.orderNumber,
                    request?.purchaseNote,
                    request?.purchaseDate
                )
                viewModel.sendEvent(viewModel.navigator.toPurchaseInfo(info))
            }
            8 -> {
                val fragment = target as TrackingTagOptionalInformationFragment
                val viewModel = fragment.viewModel
                // The callback is built over the view model and handed to the picker as
                // onDateSelected, so the picked date is routed back through it.
                val callback = PurchaseDateSelectedCallback(viewModel)
                val provider = viewModel.resourceProvider
                val title = provider.getString(2131888891)
                val message = provider.getString(2131888823)
                val selectedDate = viewModel.purchaseInfo.purchaseDate
                // Falls back to the current date when none was picked yet
                val date = selectedDate ?: viewModel.clock.now()
                val positiveText = provider.getString(2131886170)
                val negativeText = provider.getString(2131886158)
                viewModel.sendEvent(
                    DatePickerState(title, message, date, positiveText, negativeText, onDateSelected = callback)
                )
            }
            9 -> {
                val fragment = target as CameraFragment
                // A null binding means the camera view is not set up and the click is ignored; a
                // non-null value of another class throws here.
                val newBinding = fragment.newBinding as CameraBinding?
                if (newBinding != null) {
                    // Toggles between the back and front cameras
                    fragment.cameraSelector = if (fragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    }
                    // cameraSelector is already updated before the provider future's listener is
                    // registered, and the listener runs on the main executor once the provider is
                    // ready, so this click returns before the camera is rebound.
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())
                    val listener = CameraProviderListener(cameraProviderFuture, fragment, newBinding, 1)
                    val context = fragment.requireContext()
                    cameraProviderFuture.addListener(listener, ContextCompat.getMainExecutor(context))
                }
            }
            10 -> {
                // The sheet is only dismissed; no option callback runs.
                val sheet = target as ActionBottomSheet
                sheet.dismiss()
            }
            11 -> {
                val binding = target as PagerBinding
                val pager = binding.viewPager
                // Moves forward one page from the current one; no bound check is made here, so on
                // the last page the pager is handed an index one past the end.
                pager.setCurrentItem(pager.currentItem + 1)
            }
            12 -> {
                val fragment = target as NDKitListFragment
                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.navigator.toAddKit())
            }
            13 -> {
                val fragment = target as EditKitFragment
                val viewModel = fragment.viewModel
                // Item selection is prepared before navigating, so it is in place when the
                // add-items destination is sent.
                viewModel.prepareItemSelection()
                viewModel.sendEvent(viewModel.navigator.toAddItems())
            }
            14 -> {
                val fragment = target as EulaFragment
                val viewModel = fragment.viewModel
                // postValue updates the LiveData asynchronously on the main thread, so observers
                // see the acceptance after this click returns.
                viewModel.eulaAccepted.postValue(true)
            }
            15 -> {
                val panel = target as Gen3TCSetupExpansionPanel
                // Each click flips the panel between expanded and collapsed.
                panel.expanded = !panel.expanded
            }
            16 -> {
                val fragment = target as PermutationFragment
                val viewModel = fragment.viewModel
                // If no permutation item is selected or it has no options, values is null and no
                // dialog is shown.
                val values = (viewModel.tool as PermutationTool).selectedPermutationItem()?.options?.values
                if (values != null) {
                    val options = values.toTypedArray()
                    val listener = PermutationSelectedListener(viewModel, options)
                    val title = TitleText.Resource(2131889103)
                    // Index of the currently active permutation, or -1 if none matches
                    val selectedIndex = options.indexOfFirst {
                        // The tool is cast to PermutationTool again for each option compared.
                        it == (viewModel.tool as PermutationTool).permutation?.key?.value
                    }
                    val items = SingleChoiceContent.Items(options, selectedIndex, listener)
                    val cancelText = ButtonTexts.resource(2131886158)
                    viewModel.sendEvent(SingleChoiceDialogState(title, items, cancelText))
                }
            }
            17 -> {
                val fragment = target as SelectOptionFragment
                val viewModel = fragment.viewModel
                val listener = OptionSelectedListener(viewModel)
                val title = TitleText.Resource(2131888803)
                val message = MessageText.Resource(2131888838)
                // The sheet's options come from an array resource, each wired to the same
                // OptionSelectedListener.
                val options = ActionSheetOptionFactory.fromArray(2130903067, listener)
                viewModel.sendEvent(ActionSheetState(title, message, options))
            }
            18 -> {
                val fragment = target as DeviceToolFragment
                val viewModel = fragment.viewModel
                // The analytics event is tracked before the dialog is sent, so it is recorded even
                // if the user then cancels.
                val serial = DeviceInfo.serialOf((viewModel.tool as Gen3ImpactDriverTool).device)
                val event = AnalyticsEvent.Device.ActionClicked(serial)
                viewModel.analytics.track(event)
                val callback = DeviceCallback(viewModel)
                val provider = viewModel.resourceProvider
                val title = provider.getString(2131889173)
                val message = provider.getString(2131889172)
                val cancelText = provider.getString(2131886158)
                val cancelButton = DialogButton(cancelText)
                val confirmText = provider.getString(2131886175)
                val confirmHandler = ConfirmButtonHandler(callback)
                // Cancel comes first with no click handler; the confirm button is second and
                // routes through ConfirmButtonHandler to the DeviceCallback built above.
                val buttons = listOf(cancelButton, DialogButton(confirmText, onClick = confirmHandler))
                viewModel.sendEvent(DialogState(title, message, buttons, cancelable = false))
            }
            19 -> {
                val fragment = target as SeldeRaFragment
                val viewModel = fragment.viewModel
                val itemIds = viewModel.auditState.itemIds
                // The summary parameters carry the audit's current item ids together with a string
                // resource id.
                val params = PersonalAuditItemSummaryParams(2131886700, itemIds)
                viewModel.sendEvent(viewModel.navigator.toItemSummary(params))
            }
            20 -> {
                val fragment = target as ConfirmFragment
                val viewModel = fragment.viewModel
                // The confirm work runs as a coroutine launched on the view model with
                // ConfirmCallback as its block, so onClick returns before it completes.
                viewModel.launch(block = ConfirmCallback(viewModel, null))
            }
            21 -> {
                val fragment = target as PlaceEditFragment
                val viewModel = fragment.viewModel
                // onAssignClicked runs before placeRequest is read and the sheet is built.
                viewModel.onAssignClicked()
                val assignAction = AssignPlaceAction(viewModel)
                val request = viewModel.placeRequest
                // A null request, a null id and an empty id all count as unassigned; for example,
                // an assigneeId of "" gives a sheet with only the assign action.
                val assigneeId = request?.assigneeId
                // Unassigning is only offered when the place already has an assignee
                viewModel.sendEvent(
                    AssignSheets.create(
                        assignAction,
                        if (!assigneeId.isNullOrEmpty()) UnassignPlaceAction(viewModel) else null
                    )
                )
            }
            22 -> {
                val fragment = target as OrphanToolFragment
                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.navigator.toOrphanedItems())
            }
            23 -> {
                val fragment = target as SettingsFragment
                val viewModel = fragment.viewModel
                // The menu click is tracked before the navigation event is sent.
                val event = AnalyticsEvent.Settings.Menu.ItemClicked()
                viewModel.analytics.track(event)
                viewModel.sendEvent(viewModel.navigator.toSettingsDetail())
            }
            24 -> {
                val fragment = target as InfoFragment
                val viewModel = fragment.viewModel
                val provider = viewModel.resourceProvider
                val title = provider.getString(2131888376)
                val message = provider.getString(2131886886)
                val okText = provider.getString(2131887373)
                val buttons = listOf(DialogButton(okText))
                viewModel.sendEvent(DialogState(title, message, buttons))
            }
            25 -> {
                val fragment = target as OptionListFragment
                // onOptionSelected is nullable, so when no handler is set the click does nothing;
                // otherwise it is always invoked with 15.
                fragment.onOptionSelected?.invoke(15)
            }
            26 -> {
                val holder = target as ItemRowViewHolder
                // The clicked view is forwarded so the row's listener receives the view that was
                // tapped.
                holder.clickListener.onItemClicked(view)
            }
            27 -> {
                val holder = target as ToolRowViewHolder
                // Same forwarding as for item rows, but through the tool row's onToolClicked.
                holder.clickListener.onToolClicked(view)
            }
            28 -> {
                val fragment = target as StepFragment
                // Always selects Step.TWO, whatever step is currently shown.
                fragment.viewModel.selectStep(Step.TWO)
            }
            else -> {
                val fragment = target as FormFragment
                val viewModel = fragment.viewModel
                // With unsaved changes the user is asked to confirm through a ConfirmEffect
                // wrapping DiscardChangesAction; without them the back destination is sent
                // straight away.
                if (viewModel.hasChanges) {
                    val action = DiscardChangesAction(viewModel)
                    viewModel.sendEvent(ConfirmEffect(action))
                } else {
                    viewModel.sendEvent(viewModel.navigator.back())
                }
            }
        }
    }
}
