/*
 * Routes a click from many different screens through one View.OnClickListener: the integer kind
 * picks a branch, and target is cast to the type that branch expects. Each branch reaches into the
 * target's view model or holder and then does one of three things: calls a handler, sends a
 * navigation or dialog event, or changes UI state directly. Kind and target must be paired
 * correctly when the listener is built, because a wrong pair only fails with a ClassCastException
 * when the view is clicked. Any kind outside 0 to 27 falls through to the login password toggle.
 */
package app.clicks

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import addflow.purchaseinfo.PurchaseFragment
import app.bindings.BindingHolder
import app.bindings.LifecycleBindings
import app.bluetooth2.BluetoothDisabledScreenDelegate
import app.control.ui.ViewModelHolder
import app.login.LoginFragment
import browser.BrowserFragment
import choosedata.ChooseDataFragment
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedAdapter
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailFragment
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment
import dialog.DialogContent
import dialog.DialogEvent
import feedbackform.FeedbackEvent
import feedbackform.FeedbackFragment
import itempicker.ItemPickerFragment
import itempicker.ItemPickerListener
import kotlinx.coroutines.launch
import launcher.LaunchFragment
import loader.LoadFragment
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.kits.change.items.ChangeItemsFragment
import onekey.openlink.lorvovel.ui.custom.BaselineActionButtonsComponentView
import onekey.openlink.lorvovel.ui.custom.WorklightComponentView
import onekey.places.removeperson.RemovePersonFragment
import onekey.settings.feedback.FeedbackParams
import onekey.settings.main.SettingsFragment
import services.ServicesFragment
import app.core.UrlPatterns
import shop.ShopFragment
import ui.drilltwist.PlaceDetailFragment2
import uitext.TextRef
import uitext.dialogButton

/**
 * Target is held as Any and cast only inside onClick, so one class can serve every screen, but the
 * compiler cannot check that kind and target match.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Only kind 25 uses the clicked view; every other branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = target as GettingStartedAdapter
                f.callbacks.showAccessVideoLibrary()
            }
            1 -> {
                val f = target as ServiceRecordAddFragment
                f.viewModel.onServiceDateClicked()
            }
            2 -> {
                val f = target as UploadDetailFragment
                f.viewModel.onChangeClicked()
            }
            3 -> {
                val f = target as HomeBaseDetailsFragment
                f.viewModel.editImageClicked()
            }
            4 -> {
                val f = target as AuditInventoryFragment
                f.viewModel.onPauseResumeClicked()
            }
            5 -> {
                val f = target as ConvertPlaceFragment
                f.viewModel.onProjectJobSelected(true)
            }
            6 -> {
                val f = target as AddItemFragment
                // Context is null when the fragment is not attached, and in that case the click
                // does nothing.
                val ctx = f.context
                if (ctx != null) {
                    // If camera permission is already granted, the image picker opens. Otherwise
                    // only the permission request is launched, and this click does not open the
                    // picker.
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
                        f.imagePickerLauncher.launch(null)
                    } else {
                        f.permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            7 -> {
                val f = target as BriveNexFragment
                val viewModel = f.viewModel
                viewModel.sendEvent(viewModel.navigation.searchableManufacturerList)
            }
            8 -> {
                val f = target as PurchaseFragment
                val viewModel = f.viewModel
                // Resolve can return null. In that case no web view event is sent, although the
                // title string has already been read.
                val url = UrlPatterns.resolve(viewModel.config.itemizationUrl)
                val title = viewModel.resources.getString(2131888600)
                if (url != null) {
                    viewModel.sendEvent(viewModel.navigation.webView(url, title))
                }
            }
            9 -> {
                val f = target as SelectTrackerFragment
                val viewModel = f.viewModel
                val url = viewModel.resources.getString(2131889762)
                viewModel.sendEvent(viewModel.navigation.buyTracker(url))
            }
            10 -> {
                val delegate = target as BluetoothDisabledScreenDelegate
                delegate.screen.onBluetoothDisabledBackPressed()
            }
            11 -> {
                val f = target as ChooseDataFragment
                val viewModel = f.viewModel
                viewModel.sendEvent(viewModel.navigation.finish)
            }
            12 -> {
                val f = target as ChangeItemsFragment
                val viewModel = f.viewModel
                // Passes the selection held by the view model at the moment of the click.
                viewModel.sendEvent(viewModel.navigation.addItems(viewModel.selectedItems))
            }
            13 -> {
                val v = target as BaselineActionButtonsComponentView
                // The ?. call skips the click when no handler has been assigned to the view.
                v.clickHandler?.invoke(v)
            }
            14 -> {
                val v = target as WorklightComponentView
                // As with kind 13, nothing happens when no duration listener has been assigned.
                v.durationClickListener?.invoke(v)
            }
            15 -> {
                val f = target as ServicesFragment
                val viewModel = f.viewModel
                viewModel.sendEvent(viewModel.navigation.buyServicesOnline(viewModel.item))
            }
            16 -> {
                val f = target as ShopFragment
                val viewModel = f.viewModel
                viewModel.sendEvent(viewModel.navigation.buyOnline(viewModel.item))
            }
            17 -> {
                val f = target as PlaceDetailFragment2
                val viewModel = f.viewModel
                viewModel.sendEvent(viewModel.navigation.editPlace(viewModel.place))
            }
            18 -> {
                val f = target as ItemPickerFragment
                val viewModel = f.viewModel
                // When the details have no permutation keys, no dialog is sent and the click has
                // no effect.
                val keys = viewModel.details().permutationKeys?.toTypedArray()
                if (keys != null) {
                    val listener = ItemPickerListener(viewModel, keys)
                    val title = TextRef.Resource(2131888864)
                    // Index of the currently selected permutation, or -1 if none matches
                    val selected = keys.indexOfFirst {
                        // Matches by the current permutation key's name. For example, keys A and B
                        // with current name B give index 1. A null current permutation compares
                        // against null.
                        it == viewModel.currentState().permutation?.key?.name
                    }
                    // The single-choice dialog pre-checks the selected index. The listener is
                    // given the same keys array, so the position a user picks can be mapped back
                    // to a key.
                    val content = DialogContent.SingleChoice(keys, selected, listener)
                    val button = dialogButton(2131886158)
                    viewModel.sendEvent(DialogEvent(title, content, button))
                }
            }
            19 -> {
                val f = target as LaunchFragment
                val viewModel = f.viewModel
                // The view model serves as the coroutine scope, so the handler runs in a coroutine
                // started from it rather than directly inside onClick.
                viewModel.launch { viewModel.onLaunchClicked() }
            }
            20 -> {
                val f = target as LoadFragment
                val viewModel = f.viewModel
                // Uses the same pattern as kind 19, with the load start handler run in a coroutine
                // launched from the view model.
                viewModel.launch { viewModel.onStartLoadClicked() }
            }
            21 -> {
                val f = target as RemovePersonFragment
                val viewModel = f.viewModel
                viewModel.sendEvent(viewModel.navigation.pop)
            }
            22 -> {
                val f = target as FeedbackFragment
                val viewModel = f.viewModel
                // Connectivity is checked first. When offline, a NoConnection event is sent and no
                // navigation happens.
                if (viewModel.networkMonitor.isOnline()) {
                    val feedback = viewModel.params as? FeedbackParams.ToolFeedback
                    // The tool id comes from params only when they are ToolFeedback. Any other
                    // params, or a ToolFeedback without a tool id, fall back to the stored
                    // default.
                    val toolId = feedback?.toolId ?: viewModel.defaultToolId.get()
                    viewModel.sendEvent(viewModel.navigation.feedback(toolId))
                } else {
                    viewModel.sendEvent(FeedbackEvent.NoConnection)
                }
            }
            23 -> {
                val f = target as SettingsFragment
                val viewModel = f.viewModel
                // The region is read from the provider at click time, so navigation receives
                // whatever region is current.
                val region = viewModel.regionProvider.currentRegion()
                viewModel.sendEvent(viewModel.navigation.region(region))
            }
            24 -> {
                val h = target as ViewModelHolder
                // Asks the mode controller for its current mode; nothing is sent or navigated
                // here.
                h.modeController.requestCurrentMode()
            }
            25 -> {
                val h = target as BindingHolder
                // The only branch that forwards the clicked view, so the view model can tell which
                // view was tapped.
                h.viewModel.onViewClicked(view)
            }
            26 -> {
                val b = target as LifecycleBindings
                // Delegates straight to the view model's forced back handler.
                b.viewModel.onForceGoBackClicked()
            }
            27 -> {
                val f = target as BrowserFragment
                val viewModel = f.viewModel
                val url = viewModel.urls.buyOnlineUrl()
                // The buy online URL is built at click time and handed to browser navigation.
                viewModel.sendEvent(viewModel.navigation.browser(url))
            }
            else -> {
                // This is the catch-all branch, so every unlisted kind expects a LoginFragment
                // target.
                val f = target as LoginFragment
                val viewModel = f.viewModel
                // The flag is flipped first, and both UI fields are then derived from the new
                // value. For example, a hidden password (false) becomes true, which sets
                // passwordVisible to true and the icon to 2131230952.
                viewModel.isPasswordVisible = !viewModel.isPasswordVisible
                val visible = viewModel.isPasswordVisible
                val state = viewModel.uiState
                state.passwordVisible = visible
                val icon = when (viewModel.isPasswordVisible) {
                    true -> 2131230952
                    false -> 2131230953
                }
                // The icon field is written after the visibility field, so both reflect the same
                // toggled state.
                state.passwordIcon = icon
            }
        }
    }
}
