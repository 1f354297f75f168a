/*
 * Dispatches a click to an action picked by the integer kind, casting target to the type that kind
 * expects; a wrong or null target throws when the click arrives. Kinds 0 to 18 have their own
 * branches, and any other value is handled as an ImitationFragment. Branches call view model
 * handlers, send navigation or dialog effects, record analytics, or change a view's own state and
 * report it through the view's callback.
 */
package app.ui.click

import analytics.AnalyticsEvent
import android.view.View
import choicedialog.ChoiceItems
import choicedialog.SingleChoiceDialogEffect
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment
import controls.ControlsFragment
import controls.LanguageSelectedListener
import dialogkit.BodyText
import dialogkit.SimpleDialogFragment
import dialogkit.TitleText
import dialogkit.negativeButton
import feedback.FeedbackFragment
import imitation.ImitationFragment
import kotlinx.coroutines.launch
import listdialog.ListDialogEffect
import listdialog.listItems
import moded.ModedDevice
import modedvalues.FirstValueSelectedListener
import modedvalues.PermutationFragment
import navigation.navigationEffect
import nearbyfilter.NearbyFilterType
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.brivenex.BriveNexNavigation
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.addflow.selecttracker.TrackerSuccessFragment
import onekey.addflow.tick.SuccessAction
import onekey.base.ui.view.EmptyStateView
import onekey.inventory.list.InventoryListFragment
import onekey.kits.edit.EditKitFragment
import onekey.nearby.list.NearbyFilterHeaderView
import onekey.openlink.lorvovel.ui.custom.ActionButton
import onekey.settings.main.SettingsFragment
import onekey.shared.ui.StarRater
import prompt.PromptFragment

class SecondaryActionClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * The clicked view v is unused; the target given at construction decides what happens.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as ServiceDateFragment
                target.viewModel.onDateClicked()
            }
            1 -> {
                target as PeopleDetailFragment
                target.viewModel.onAssignedItemsClicked()
            }
            2 -> {
                target as HomeBaseDetailsFragment
                target.viewModel.divisionClicked()
            }
            3 -> {
                target as TransferBarcodeFragment
                target.viewModel.onAddToCartClicked()
            }
            4 -> {
                target as BriveNexFragment
                val viewModel = target.viewModel
                // Sends a navigation result carrying QrScanResult, with null for the other two
                // arguments.
                viewModel.sendViewEffect(
                    viewModel.navigation.withResult(
                        null,
                        BriveNexNavigation.BriveNexResults.QrScanResult,
                        null
                    )
                )
            }
            5 -> {
                target as TrackerSuccessFragment
                // The when is an expression with no else, so these two cases cover every
                // SuccessAction; an Attach yields its item id and a NewItem yields null.
                val toolId = when (val action = target.viewModel.successAction) {
                    is SuccessAction.Attach -> action.itemId
                    is SuccessAction.NewItem -> null
                }
                // The done event is tracked before navigating, whichever destination is chosen.
                target.viewModel.analyticsTracker.track(AnalyticsEvent.SelectTracker.Done(toolId))
                // A pending swat sends the flow to the swat screen; otherwise it goes to the
                // finish screen.
                when {
                    target.viewModel.swatDataRepository.hasPendingSwat() -> target.viewModel.sendViewEffect(target.viewModel.navigator.toSwat())
                    else -> target.viewModel.sendViewEffect(target.viewModel.navigator.toFinish())
                }
            }
            6 -> {
                target as SelectTrackerFragment
                target.viewModel.sendViewEffect(target.viewModel.navigation.scanBarcode)
            }
            7 -> {
                target as PromptFragment
                target.onSecondaryButtonClicked()
            }
            8 -> {
                target as SimpleDialogFragment
                target.dismiss()
            }
            9 -> {
                target as EmptyStateView
                // With no secondary listener set, the safe call makes the click do nothing.
                target.secondaryActionListener?.invoke(target)
            }
            10 -> {
                target as FeedbackFragment
                val viewModel = target.viewModel
                // sendFeedback runs in a coroutine launched from the view model.
                viewModel.launch { viewModel.sendFeedback() }
            }
            11 -> {
                target as InventoryListFragment
                val viewModel = target.viewModel
                // The dismissal is saved before refreshBanners runs, so the refresh sees the
                // banner as dismissed; the click is then tracked, and navigation comes last.
                viewModel.bannerPreferences.dismissUntrackedBanner()
                viewModel.refreshBanners()
                viewModel.analyticsTracker.track(
                    AnalyticsEvent.Inventory.BannerClicked(AnalyticsEvent.Inventory.Banner.UntrackedFilterBanner)
                )
                viewModel.sendViewEffect(viewModel.navigation.toUntrackedItems())
            }
            12 -> {
                target as EditKitFragment
                // Two targets are passed, the kit list first and then the kit add target.
                target.viewModel.sendViewEffect(navigationEffect(target.viewModel.kitListTarget, target.viewModel.kitAddTarget))
            }
            13 -> {
                target as NearbyFilterHeaderView
                // This resets the filter to ALL and then notifies, so listeners read the new type.
                target.currentFilterType = NearbyFilterType.ALL
                target.notifyFilterChanged()
            }
            14 -> {
                target as ActionButton
                // The state is flipped first and the new value is passed to the callback, so a
                // button that was off reports true.
                target.toggled = !target.toggled
                target.onToggle?.invoke(target.toggled)
            }
            15 -> {
                target as PermutationFragment
                val vm = target.viewModel
                // Returns without a dialog if there is no current permutation item, no options or
                // no first values; the cast throws if the device is not a ModedDevice.
                val locations = (vm.device() as ModedDevice).currentPermutationItem()?.options?.firstValues ?: return
                val locationsList = locations.toTypedArray()
                val listener = FirstValueSelectedListener(vm, locationsList)
                vm.sendViewEffect(
                    SingleChoiceDialogEffect(
                        TitleText.Resource(2131889102),
                        ChoiceItems.Options(
                            locationsList,
                            locationsList.indexOfFirst { s -> s == (vm.device() as ModedDevice).permutation?.key?.firstValue },
                            listener
                        ),
                        negativeButton(2131886158)
                    )
                )
            }
            16 -> {
                target as ControlsFragment
                val vm = target.viewModel
                // With no language settings the click returns and no dialog is shown.
                val languages = vm.languageControlComponent.languageSettings ?: return
                val listener = LanguageSelectedListener(vm)
                vm.sendViewEffect(
                    ListDialogEffect(
                        TitleText.Resource(2131889493),
                        BodyText.Resource(2131886603),
                        listItems(languages.optionsArrayRes(), listener)
                    )
                )
            }
            17 -> {
                target as SettingsFragment
                val viewModel = target.viewModel
                // openFeedback runs in a coroutine launched from the view model.
                viewModel.launch { viewModel.openFeedback() }
            }
            18 -> {
                target as StarRater
                // This listener always gives a fixed rating of 4.
                target.rate(4)
            }
            else -> {
                target as ImitationFragment
                val viewModel = target.viewModel
                // The selected id is read once and passed to start.
                val selectedId = viewModel.imitationReportingRepository.selectedId()
                val imitorLaunchUseCase = viewModel.imitorLaunchUseCase
                // Two effects are sent in order, the start effect for the selected id first and
                // then the finish effect.
                viewModel.sendViewEffect(imitorLaunchUseCase.start(selectedId))
                viewModel.sendViewEffect(imitorLaunchUseCase.finish)
            }
        }
    }

}
