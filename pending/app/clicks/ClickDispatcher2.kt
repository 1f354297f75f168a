/*
 * Routes clicks from many screens through one listener. Each instance pairs an integer clickId
 * with a target object, and onClick casts target to the type that id expects, then calls that
 * screen's handler, usually on its view model. The id and target are fixed at construction, and no
 * state is shared between cases or instances. The caller must pass a target whose type matches the
 * id, or the cast throws ClassCastException when the click happens.
 */
package app.clicks

import android.view.View
import browser.BrowserFragment
import callback.ViewModelCallback
import choice.ChoiceFragment
import choice.ChoiceSelectionListener
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedAdapter
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.openlink.shared.ui.HydraulicToolUsageComponentView
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment
import dialog.DialogBuilder
import dialog.DialogConfig
import dialog.DialogFactory
import dialogconfig.ChoiceDialogConfig
import app.dialogconfig.ListState
import feedback.FeedbackFragment
import filter.FilterFragment
import actions.FilterAction
import kotlinx.coroutines.launch
import launcher.LaunchFragment
import launcher.LaunchViewModel
import load.LoadFragment
import load.loadCoroutine
import app.login.LoginFragment
import login.signInCoroutine
import app.notes.ui.NoteFragment
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.inventory.list.InventoryListFragment
import onekey.inventory.list.InventoryListTarget
import onekey.openlink.lorvovel.ui.custom.BaselineActionButtonsComponentView
import onekey.people.invite.InvitePersonFragment
import onekey.settings.main.SettingsFragment
import permission.LocationPermissionDelegate
import permutations.PermutationViewState
import addflow.purchaseinfo.PurchaseFragment
import addflow.purchaseinfo.RetryOrderInfoAction
import refresh.RefreshController
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import styles.StyleDeleteDialogCallback
import styles.StyleFragment
import location.history.SyncFragment
import torque.PlaceInfoFragment
import torque.TorqueUnitAction

// Shared click listener; clickId selects which screen action runs on target.
class ClickDispatcher2(val clickId: Int, val target: Any): View.OnClickListener {
	/**
	 * The clicked view is never read. Ids 0 through 27 each pick one handler, and any other value,
	 * negative ones included, falls to the sign-in branch at the end.
	 */
	override fun onClick(view: View?) {
		when (clickId) {
			0 -> (target as GettingStartedAdapter).listener.showAccessVideoLibrary()
			1 -> (target as com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment).viewModel.onServiceTypeClicked()
			2 -> (target as HydraulicToolUsageComponentView).let {
				// The callback runs only when usage history is enabled, and the safe call skips it
				// when no callback is set. The component view itself is passed so the handler
				// knows its source.
				if (it.usageHistoryEnabled) {
					it.onUsageHistoryClick?.invoke(it)
				}
			}
			3 -> (target as com.ralvalia.mymilwaukee.people.management.PersonManagementFragment).viewModel.onEmailClicked()
			4 -> (target as com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment).dismiss()
			5 -> (target as com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment).viewModel.onPauseResumeClicked()
			6 -> (target as com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment).viewModel.onHomeBaseSelected(true)
			7 -> (target as AddItemFragment).viewModel.let {
				// Drops the scanned item and restores the serial number from the pending item
				// request, falling back to an empty string when there is none. The field is then
				// marked as not edited.
				it.scannedItem = null
				it.formState.serialNumber = it.itemRequest?.serialNumber ?: ""
				it.formState.isSerialNumberEdited = false
			}
			8 -> (target as BriveNexFragment).viewModel.let { it.sendViewEffect(it.repository.nextStep()) }
			// Gives the flow coordinator's check the current permission result and a retry action
			// bound to this view model.
			9 -> (target as PurchaseFragment).viewModel.let { it.flowCoordinator.check(it.permissions.isGranted(), RetryOrderInfoAction(it)) }
			10 -> (target as SelectTrackerFragment).viewModel.let { it.sendViewEffect(it.repository.selectTracker(it.context.getString(2131889753))) }
			11 -> (target as NoteFragment).viewModel.let { it.sendViewEffect(it.navigation.pop) }
			12 -> (target as InventoryListFragment).viewModel.let {
				// Only the Add and Scan targets act, so with any other selected target the click
				// does nothing. Scan also needs access: with it the screen navigates to add-item,
				// and without it the insufficient-access dialog appears.
				if (it.selectedTarget == InventoryListTarget.Add) {
					it.onAddClicked()
				} else if (it.selectedTarget == InventoryListTarget.Scan) {
					if (it.permissions.hasAccess()) {
						it.sendViewEffect(it.navigation.toAddItem())
					} else {
						it.showInsufficientAccessDialog()
					}
				}
			}
			13 -> (target as FilterFragment).viewModel.actions.postValue(FilterAction.DISMISS)
			14 -> (target as SyncFragment).viewModel.let {
				// The flags are reset only when all three conditions hold. If any one is false,
				// for example when data is not yet loaded, all four map-type flags are set to true
				// instead.
				if (it.viewState.isLocationHistoryAvailable && it.viewState.isMapTypeDisplayed && it.viewState.isDataLoaded) {
					it.resetFlags()
				} else {
					it.viewState.isHybridMapTypeVisible = true
					it.viewState.isMapTypeSelected = true
					it.viewState.isStandardMapTypeVisible = true
					it.viewState.isSatelliteMapTypeVisible = true
				}
			}
			15 -> (target as LocationPermissionDelegate).screen.onLocationPermissionBackPressed()
			16 -> (target as BaselineActionButtonsComponentView).let {
				it.onButtonClick?.invoke(it)
			}
			17 -> (target as PlaceInfoFragment).viewModel.let {
				val torqueUnitComponent = it.torqueUnitComponent
				// trySend returns at once rather than suspending, so the click handler never
				// blocks. The config bundles a title, a resource, and an array selection whose
				// choice is handled by a TorqueUnitAction.
				torqueUnitComponent.channel.trySend(
					SingleSelectBottomSheetConfig(
						DialogBuilder.StringResourceRef(2131889688),
						DialogConfig.Res(2131888855),
						SingleSelectConfig.ArrayResSelection(2130903048, TorqueUnitAction(torqueUnitComponent), false)
					)
				)
			}
			18 -> (target as ChoiceFragment).viewModel.let {
				val items = it.state().items
				// Nothing happens without items. The preselected index is where the current
				// permutation key's name sits in the array, for example 1 for key B among [A, B].
				// indexOf gives -1 when there is no permutation or the name is absent.
				if (items != null) {
					val array = items.toTypedArray()
					if (array != null) {
						 val listener = ChoiceSelectionListener(it, array)
						 val titleRef = DialogBuilder.StringResourceRef(2131887445)
						 val selectedIndex = array.indexOf((it.viewState() as PermutationViewState).permutation?.key?.name)
						 val dialogConfig = ListState(titleRef, ChoiceDialogConfig.SingleChoice(array, selectedIndex, listener), DialogFactory.create(2131886158))
						 it.sendViewEffect(dialogConfig)
					}
				}
			}
			19 -> (target as LaunchFragment).viewModel.onLaunch(LaunchViewModel.Mode.ONE)
			// The load runs as a coroutine launched on the view model, so onClick returns
			// immediately.
			20 -> (target as LoadFragment).viewModel.let { it.launch { loadCoroutine(it) } }
			21 -> (target as InvitePersonFragment).viewModel.let { it.sendViewEffect(it.navigation.pop) }
			22 -> (target as FeedbackFragment).dismiss()
			23 -> (target as SettingsFragment).viewModel.let { it.sendViewEffect(it.navigation.showSettings()) }
			24 -> (target as StyleFragment).viewModel.let {
				// While the preference reports active, only a message is shown. Otherwise deletion
				// goes through a confirmation dialog whose callback is bound to this view model.
				if (it.styleRepository.dataSource.preferences.isActive()) {
					it.showMessage(2131886438)
				} else {
					it.showConfirmDialog(2131886434, StyleDeleteDialogCallback(it))
				}
			}
			25 -> (target as ViewModelCallback).onResult(1)
			26 -> (target as RefreshController).viewModel.refresh()
			27 ->  (target as BrowserFragment).let {
				it.viewModel.let {
					// The URL is read at click time, so the browser effect uses whatever page is
					// current when the user taps.
					val url = it.urlProvider.currentUrl()
					it.sendViewEffect(it.repository.browser(url))
				}
			}
			else -> (target as LoginFragment).viewModel.let { it.launch { signInCoroutine(it) } }
		}
	}

}
