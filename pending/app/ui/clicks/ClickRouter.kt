/*
 * Routes a single View click to one of many screen actions, chosen by the integer kind fixed at
 * construction. Each branch casts the stored target to the owner type it expects. It then reaches
 * that owner's view model or handler and triggers one action: a navigation or dialog event through
 * sendEvent, a state change, a coroutine launch, or a direct handler call. Kind and target are
 * read-only properties, so an instance picks the same branch on every click. If the target's type
 * does not match its kind, the cast throws ClassCastException on click.
 */
package app.ui.clicks

import alertdialog.messageDialog
import analytics.AnalyticsEvent
import android.view.View
import app.bindings.BatteryLifecycleBindings
import app.bindings.BindingHolder
import app.bindings.LifecycleBindings
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import coroutines.launchSafely
import garvelin.GarveLinFragment
import ellevex.ui.KickbackSpeedListener
import dialogs.DismissableFragment
import education.invite.InviteEducationScreen
import kotlinx.coroutines.launch
import listdialog.ListDialogConfig
import listdialog.arrayOptions
import location.history.SyncFragment
import onekey.addflow.add.item.AddItemFragment
import onekey.inventory.list.InventoryListFragment
import onekey.kits.detail.DetailFragment
import onekey.kits.detail.KitTrackingState
import onekey.kits.transfer.KitTransferFragment
import onekey.openlink.lorvovel.ui.custom.DaySelector
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.main.SettingsFragment
import onekey.tools.legacy.tool.management.IxdaVexFragment
import onekey.unauthenticated.create.account.CreateAccountFragment
import placeinfo.PlaceInfoFragment
import placelist.PlaceListCallback
import places.list.PlaceListFragment
import profile.ItemSelectionListener
import profile.ProfileFragment
import side.Side
import sideselect.SideSelectFragment
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import step.NextStep
import step.StepFragment
import time.DayFlag
import toolstate.ModeToolState
import tracking.toolProperties
import uitext.BodyText
import uitext.MessageEvent
import uitext.TitleText
import uitext.buttonText

/** Click listener shared by several screens; [kind] selects the handler and [target] is the owner it acts on. */
class ClickRouter(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Branches share no state, and each click runs exactly one of them. Kinds 0 through 24 each
     * have their own branch. Any other value, negatives included, falls to the else branch and is
     * treated as a CreateAccountFragment.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0 to 4 forward straight to one argument-free view-model method, with no
            // checks.
            0 -> (target as ServiceRecordDetailsFragment).viewModel.onClickDetails()
            1 -> (target as PeopleDetailFragment).viewModel.onEulaClicked()
            2 -> (target as BasicInfoFragment).viewModel.submitClicked()
            3 -> (target as ProjectJobDetailsFragment).viewModel.editImageClicked()
            4 -> (target as PlaceDetailFragment).viewModel.onTransferClicked()
            5 -> {
                val viewModel = (target as AddItemFragment).viewModel
                // The destination comes from the view model's own directions and is handed back to
                // it as an event rather than navigated here; kinds 7, 10, 20 and the else branch
                // follow the same pattern.
                viewModel.sendEvent(viewModel.directions.itemDetails())
            }
            6 -> {
                val viewModel = (target as StepFragment).viewModel
                val mode = viewModel.mode
                // Only modes 0, 1 and 2 send NextStep. Any other mode, for example 3, sends a
                // MessageEvent instead, and NextStep is not sent.
                if (mode != 0 && mode != 1 && mode != 2) {
                    viewModel.sendEvent(MessageEvent(""))
                } else {
                    viewModel.sendEvent(NextStep)
                }
            }
            7 -> {
                val viewModel = (target as InviteEducationScreen).viewModel
                viewModel.sendEvent(viewModel.directions.nextStep())
            }
            8 -> {
                val viewModel = (target as InventoryListFragment).viewModel
                // Four steps run in a fixed order: the banner preference is hidden, the list is
                // refreshed, the banner click is tracked, and then the untracked-filter
                // destination is sent.
                viewModel.preferences.hideUntrackedBanner()
                viewModel.refresh()
                val event = AnalyticsEvent.Inventory.BannerClicked(AnalyticsEvent.Inventory.Banner.UntrackedFilterBanner)
                viewModel.analytics.track(event)
                viewModel.sendEvent(viewModel.directions.untrackedFilter())
            }
            9 -> {
                val viewModel = (target as DetailFragment).viewModel
                val holder = viewModel.trackingHolder
                val state = holder.trackingState
                // Toggles between collapsed and expanded; an untracked kit opens tracking instead.
                if (state == KitTrackingState.Collapsed) {
                    holder.trackingState = KitTrackingState.Expanded
                } else if (state == KitTrackingState.Expanded) {
                    holder.trackingState = KitTrackingState.Collapsed
                } else if (state == KitTrackingState.NotTracked) {
                    val kitId = viewModel.kitId
                    viewModel.sendEvent(viewModel.directions.kitTracking(kitId, true))
                }
            }
            10 -> {
                val viewModel = (target as KitTransferFragment).viewModel
                viewModel.sendEvent(viewModel.directions.searchableDivisionList)
            }
            11 -> {
                val viewModel = (target as SyncFragment).viewModel
                // sync runs inside a coroutine launched on the view model, so onClick returns
                // without waiting for it to finish.
                viewModel.launch { viewModel.sync() }
            }
            12 -> (target as DaySelector).onDayClicked(DayFlag.FRIDAY)
            13 -> {
                val viewModel = (target as PlaceInfoFragment).viewModel
                // Same asynchronous pattern as kind 11, but started through launchSafely with the
                // view model passed in.
                launchSafely(viewModel) { viewModel.submit() }
            }
            14 -> {
                val viewModel = (target as ProfileFragment).viewModel
                // Without valueOptions the click does nothing, because the elvis return leaves
                // onClick before any sheet is built.
                val options = viewModel.currentState().valueOptions?.toTypedArray() ?: return
                val listener = ItemSelectionListener(viewModel, options)
                val title = TitleText.Resource(2131889649)
                // Preselect the option that matches the active permutation, or none.
                val selectedIndex = options.indexOfFirst {
                    it == (viewModel.toolState() as ModeToolState).permutation?.key?.name
                }
                val items = SingleSelectConfig.Options(options, selectedIndex, listener)
                val button = buttonText(2131886158)
                viewModel.sendEvent(SingleSelectBottomSheetConfig(title, items, button))
            }
            15 -> {
                val viewModel = (target as GarveLinFragment).viewModel
                // Whatever is chosen in the list dialog goes to a KickbackSpeedListener that wraps
                // this same view model.
                val listener = KickbackSpeedListener(viewModel)
                val title = TitleText.Resource(2131886314)
                val message = BodyText.Resource(2131886309)
                val options = arrayOptions(2130903052, listener)
                viewModel.sendEvent(ListDialogConfig(title, message, options))
            }
            16 -> (target as SideSelectFragment).viewModel.selectSide(Side.RIGHT)
            17 -> (target as DismissableFragment).dismiss()
            18 -> {
                val viewModel = (target as PlaceListFragment).viewModel
                // Access is read at click time and passed together with the callback, so the
                // access handler receives both the result and the way to continue.
                val allowed = viewModel.accessChecker.hasAccess()
                val callback = PlaceListCallback(viewModel)
                viewModel.accessHandler.handle(allowed, callback)
            }
            19 -> {
                val viewModel = (target as AccountProfileFragment).viewModel
                // When the email cannot be changed, a message dialog built from the resource
                // provider is sent instead of the change-email destination.
                if (viewModel.emailSettings.canChangeEmail()) {
                    viewModel.sendEvent(viewModel.directions.changeEmail)
                } else {
                    val provider = viewModel.resourceProvider
                    viewModel.sendEvent(messageDialog(provider, provider.getString(2131886146)))
                }
            }
            20 -> {
                val viewModel = (target as SettingsFragment).viewModel
                viewModel.sendEvent(viewModel.directions.changePin())
            }
            // Kinds 21 to 23 pass the clicked view on to a binding handler; the other branches
            // ignore the view.
            21 -> (target as BindingHolder).handler.returnToToolsClicked(view)
            22 -> (target as LifecycleBindings).handler.returnClicked(view)
            23 -> (target as BatteryLifecycleBindings).handler.toolAppBrushlessClicked(view)
            24 -> {
                val viewModel = (target as IxdaVexFragment).viewModel
                val tool = viewModel.selectedTool
                // Both conditions must hold. A null selection, or canRemove.value being false,
                // makes the click a no-op. Otherwise the removal is tracked in analytics before
                // the removeTool destination is sent with the tool's id.
                if (tool != null && tool.canRemove.value) {
                    val event = AnalyticsEvent.Tools.RemoveToolClicked(toolProperties(tool))
                    viewModel.analytics.track(event)
                    viewModel.sendEvent(viewModel.directions.removeTool(tool.id))
                }
            }
            else -> {
                // Reached by every kind without its own branch, so an unexpected kind is treated
                // as a CreateAccountFragment.
                val viewModel = (target as CreateAccountFragment).viewModel
                viewModel.sendEvent(viewModel.directions.nextStep())
            }
        }
    }
}
