/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an integer
 * kind and a target object. onClick picks a branch by kind, casts the target to the type that
 * branch expects and calls into it, mostly into its viewModel. A branch either calls a view-model
 * handler, navigates with a direction or dialog state, dismisses a dialog, or sends a dialog
 * request. The kind and target given at construction must agree, because the cast is not checked
 * until the click.
 */
package app.ui.click2

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.AnalyticsEvent
import android.view.View
import app.bindings.CutScreenBindings
import app.bindings.LifecycleBindings
import app.bindings.SettingsLifecycleOwner
import app.dialog.singleselect.ActionBottomSheet
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import deletetool.ButtonStyle
import deletetool.DeleteToolHandler
import dialog.DialogBuilder
import dialogconfig.DialogRequest
import dialogconfig.SingleSelectConfig
import dismissdialog.DismissDialogFragment
import quatador.QuataDorFragment
import effects.AddItemEffect
import finditem.FindItemFragment
import infodialog.InfoDialogFragment
import itemdetail.ItemDetailFragment
import kotlinx.coroutines.launch
import launcher.LaunchUtils
import newfeature.NewFeatureDialog
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment
import onekey.inventory.list.NDKitListFragment
import onekey.kits.audit.AuditKitFragment
import onekey.kits.create.CreateKitFragment
import onekey.shared.ui.PasswordEntryField
import onekey.tools.legacy.tool.management.IxdaVexFragment
import screen.ScreenFragment
import app.support.AppUtils
import threshold.ThresholdDialogFragment
import lorvovel.LorvoVelCallback
import lorvovel.LorvoVelFragment
import trackingtag.TrackingTagQrScanFragment

/**
 * Both properties are fixed at construction. A target of the wrong type, or a null target, makes
 * the cast in onClick throw when the view is clicked, not when the listener is created.
 */
class ViewClickDispatcher(val kind: Int, val target: Any?) : View.OnClickListener {


  override fun onClick(v: View) {
    // Kinds 0 through 27 each have their own branch. Every other value, negatives included, falls
    // to the last branch and is treated as a ScreenFragment.
    when (kind) {
      0 -> {
        // ServiceRecordEditFragment
        val vm = (target as ServiceRecordEditFragment).viewModel
        vm.onServiceDateClicked()
      }

      1 -> {
        val vm =  (target as PeopleDetailFragment).viewModel
        vm.onCallClicked()
      }

      2 ->{
//        ChoosePlaceTypeFragment
        (target as ChoosePlaceTypeFragment).viewModel.startNewProject()
      }

      3 -> {
        // VehicleDetailsFragment
        (target as VehicleDetailsFragment).viewModel.divisionClicked()
      }

      4 -> {
        //  PlaceDetailFragment
        (target as PlaceDetailFragment) .viewModel.showUnseenTools()
      }

      5 -> {
        // AuditSummaryFragment
        (target as AuditSummaryFragment) .viewModel.onNotAssignedHereClicked()
      }

      6 -> {
        //PlaceLocationFragment
        (target as PlaceLocationFragment).viewModel.onDismissViewClicked()
      }

      7 -> {
        // TransferInventoryItemsListFragment
        (target as TransferInventoryItemsListFragment).viewModel.onCartClicked()
      }

      8 ->{
        // AddItemFragment
        val viewModel = (target as AddItemFragment).viewModel
        // A new AddItemEffect is built around this same view model on each click and given to
        // LaunchUtils.create, and the result is passed to navigate.
        viewModel.navigate(LaunchUtils.create(AddItemEffect(viewModel), null, false, false, 14))
      }

      9 -> {
        //InfoDialogFragment
        (target as InfoDialogFragment).dismiss()
      }

      10 -> {
        // TrackingTagQrScanFragment
        val viewModel = (target as TrackingTagQrScanFragment).viewModel
        // The string is looked up from resources on every click and passed as the argument of the
        // text-entry direction.
        val string = viewModel.resourceProvider.getString(2131889731)
        viewModel.navigate(viewModel.directions.textEntry(string))
      }

      11 -> {
       //TrackingTagOptionalInformationFragment
        val viewModel = (target as TrackingTagOptionalInformationFragment).viewModel
        viewModel.navigate(viewModel.directions.createTrackingTag())
      }

      12 -> {
      //ActionBottomSheet
        with((target as ActionBottomSheet)) { onFirstAction?.invoke();  dismiss()}
      }

      13 -> {
        //NewFeatureDialog
        (target as NewFeatureDialog).dismiss()
      }

      14 -> {
       // NDKitListFragment
        val viewModel = (target as NDKitListFragment).viewModel
        // Navigation to add a kit happens only when permissions allow it. Otherwise the
        // insufficient-access dialog is shown.
        if (viewModel.permissions.canAddKit()) {
          viewModel.navigate(viewModel.directions.addKit())
        } else {
          viewModel.showInsufficientAccessDialog()
        }
      }

      15 -> {
//AuditKitFragment
        val viewModel = (target as AuditKitFragment).viewModel
        // Selected items and kit id are read at click time, so the summary receives the selection
        // as it stands when the button is pressed.
        val items = viewModel.selectedItems
        val kitId = viewModel.kitId
        viewModel.navigate(viewModel.directions.auditSummary(kitId, items))
      }
      16 -> {
//CreateKitFragment
        val viewModel = (target as CreateKitFragment).viewModel
        // Same call shape as the AddItemFragment branch, but the view model's resultHandler takes
        // the place of an effect.
        viewModel.navigate(LaunchUtils.create(viewModel.resultHandler, null, false, false, 14))
      }

      17 -> {
//      ItemDetailFragment
        val value = (target as ItemDetailFragment).viewModel
        val inventoryItem = value.inventoryItem
        // When no inventory item is loaded, the click does nothing.
        if (inventoryItem != null) {
          value.navigate(value.directions.itemDetail(inventoryItem.id))
        }
      }

      18 -> {
        val state = (target as LorvoVelFragment).viewModel.lorvoVelState
        // The level is read from the repository settings on each click, so the preselected option
        // follows the stored value.
        val level = state.repository.settings().level()
        // labels for the values 0 down to -20
        val labels = Array(21) { state.formatLevel(-it) }
        val callback = LorvoVelCallback(state)
        val title = DialogBuilder.Title(2131887805)
        // The label at index i stands for the value -i. For example, index 3 shows
        // formatLevel(-3). The index of the current level is passed in with the labels.
        val options = SingleSelectConfig.Options(labels, -level, callback)
        // trySend does not suspend, and its result is not checked here.
        state.dialogs.trySend(DialogRequest(title, options))
      }



      19 -> {
        (target as DismissDialogFragment).dismiss()
      }
      20 -> {
        // drill setup
        val viewModel = (target as QuataDorFragment).viewModel
        // Passes the view model's current tool into the direction.
        viewModel.navigate(viewModel.directions.quataDor(viewModel.tool))
      }

      21 -> {
        PasswordEntryField.onEyeClick(target as PasswordEntryField)
      }

      // Reports the fixed value 5 to onSelected. Nothing happens when onSelected is null.
      22 -> {
        (target as ThresholdDialogFragment).onSelected?.invoke(5)
      }
      // This branch and the next forward the clicked view itself, so one view-model handler can
      // tell which view was pressed.
      23 -> {
//        CutScreenBindings
          (target as CutScreenBindings).viewModel.onViewClicked(v)
      }




      24 -> {
//SettingsLifecycleOwner
        (target as SettingsLifecycleOwner).viewModel.onViewClicked(v)
      }

      // Delegates to the lifecycle owner's handleBack rather than to a view model.
      25 -> {
      //LifecycleBindings
        (target as LifecycleBindings).lifecycleOwner.handleBack()
      }

      26 -> {
      //IxdaVexFragment
        val viewModel = (target as IxdaVexFragment).viewModel
        val activeTool = viewModel.activeTool
        // With no active tool, the event is tracked with a null tool name.
        val toolName = if (activeTool != null) AppUtils.toolName(activeTool) else null
        // Tracking happens on every click, before the dialog is shown and whichever button is
        // later chosen.
        viewModel.analytics.track(AnalyticsEvent.IxdaVex.DeleteTool(toolName))
        val provider = viewModel.resourceProvider
        val string = provider.getString(2131886920)
        val string1 = provider.getString(2131886919)
        val string2 = provider.getString(2131888155)
        val firstButton = DialogButton(string2, null, false, null, ButtonStyle.DEFAULT, 30)
        val string3 = provider.getString(2131889937)
        // Only the second button carries a DeleteToolHandler built on the view model. The first
        // has ButtonStyle.DEFAULT in that position.
        val buttons = arrayOf(firstButton, DialogButton(string3, null, false, null, DeleteToolHandler(viewModel), 30))
        // The dialog is shown by passing a DialogState to navigate. All four strings are fetched
        // again on each click.
        viewModel.navigate(DialogState(string, string1, buttons, null, true, 40))
      }

      27 -> {
       //FindItemFragment
        val viewModel = (target as FindItemFragment).viewModel
        // onSearchClicked runs inside a coroutine started on the view model's scope, so onClick
        // returns without waiting for it.
        viewModel.coroutineScope.launch { viewModel.onSearchClicked() }
      }

      else -> { // 28
        // ScreenFragment
        val value = (target as ScreenFragment).viewModel
        value.navigate(value.directions.details())
      }
    }
  }
}
