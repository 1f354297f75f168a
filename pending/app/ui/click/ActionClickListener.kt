/*
 * Routes a click to one of many actions chosen by the integer kind, treating target as whatever
 * type that kind expects. Both kind and target are fixed when the listener is built, so the
 * creator must pair each kind with a target of the matching type. A mismatched or null target
 * throws at the cast when the click arrives, not at construction. Most branches reach into the
 * target's view model to call a handler, launch a coroutine or send a view effect; a few act
 * directly on a view or a binding. Kinds 0 to 25 have their own branches, and any other value
 * falls to the final branch, which expects an ImitationFragment.
 */
package app.ui.click

import android.view.View
import chat.ChatFragment
import choicedialog.ChoiceItems
import choicedialog.SingleChoiceDialogEffect
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeFragment
import contactform.ContactFormFragment
import contactform.ForwardNavigation
import controls.ControlsFragment
import databinding.PagerScreenBinding
import dialogkit.BackNavigation
import dialogkit.BodyText
import dialogkit.TitleText
import dialogkit.negativeButton
import imitation.ImitationFragment
import kotlinx.coroutines.launch
import listdialog.ListDialogEffect
import listdialog.listItems
import moded.ModedDevice
import modedvalues.PermutationFragment
import modedvalues.SecondValueSelectedListener
import navigation.navigationEffect
import nearbyfilter.NearbyFilterType
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.addflow.selecttracker.TrackerChoiceFragment
import onekey.base.ui.view.EmptyStateView
import onekey.inventory.list.InventoryListFragment
import onekey.kits.edit.EditKitFragment
import onekey.nearby.list.NearbyFilterHeaderView
import onekey.openlink.lorvovel.ui.custom.LabelValueButton
import onekey.places.orphantool.OrphanToolFragment
import onekey.settings.main.SettingsFragment
import onekey.shared.ui.StarRater
import options.OptionSelectedListener
import options.OptionsFragment
import prompt.PromptFragment
import promptpermissions.handlePrimaryButton
import rollup.RollupFragment
import sheet.SheetHeader
import survey.SurveyFragment
import trackeractions.TrackerPrimaryAction
import trackeractions.TrackerSecondaryAction

/**
 * One listener class is shared by many screens, so the kind value replaces a separate listener
 * type for each action.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * The clicked view v is never read; everything the branch needs comes from target.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The bare cast smart-casts target for the rest of the branch, so later lines can
                // use the fragment's members without a cast.
                target as ServiceDateFragment
                target.viewModel.onDeleteClicked()
            }
            1 -> {
                target as PeopleDetailFragment
                target.viewModel.onNeedsAttentionClicked()
            }
            2 -> {
                target as PersonManagementFragment
                target.viewModel.onEulaClicked()
            }
            3 -> {
                target as HomeBaseDetailsFragment
                target.viewModel.cancelClicked()
            }
            4 -> {
                target as AuditInventoryCoachingFragment
                target.viewModel.onDontShowAgainClicked()
            }
            5 -> {
                target as TransferBarcodeFragment
                target.viewModel.onCartClicked()
            }
            6 -> {
                target as TrackerChoiceFragment
                val viewModel = target.viewModel
                // The navigation's existingItem value is sent as the view effect as it is, without
                // wrapping it in navigationEffect.
                viewModel.sendViewEffect(viewModel.navigation.existingItem)
            }
            7 -> {
                target as SelectTrackerFragment
                val viewModel = target.viewModel
                // The primary action is always offered; only the secondary action depends on the
                // state checked below.
                val primaryAction = TrackerPrimaryAction(viewModel)
                val enteredSerial = viewModel.enteredSerial
                viewModel.sendViewEffect(
                    navigationEffect(
                        primaryAction,
                        if (!enteredSerial.isNullOrEmpty() ||
                            viewModel.featureRepository.isFeatureEnabled() && viewModel.selection.tracker != null
                        ) {
                            TrackerSecondaryAction(viewModel)
                        } else {
                            null
                        }
                    )
                )
            }
            8 -> {
                target as PromptFragment
                // The handling for this button lives in handlePrimaryButton, which takes the whole
                // fragment.
                handlePrimaryButton(target)
            }
            9 -> {
                target as EmptyStateView
                // With no listener set, the safe call makes the click do nothing.
                target.primaryActionListener?.invoke(target)
            }
            10 -> {
                target as ChatFragment
                val viewModel = target.viewModel
                // goChat runs in a coroutine launched from the view model, so onClick returns
                // before it finishes.
                viewModel.launch { viewModel.goChat() }
            }
            11 -> {
                // Here target is a view binding rather than a fragment, and the branch only
                // touches its pager.
                target as PagerScreenBinding
                val viewPager = target.viewPager
                // Moves one page forward from the current one, animating the scroll.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
            12 -> {
                target as InventoryListFragment
                val viewModel = target.viewModel
                // Opens a fixed support article in the browser through the navigation's browser
                // effect.
                viewModel.sendViewEffect(viewModel.navigation.browser("https://support.example/en/knowledge/android-tool-kitting"))
            }
            13 -> {
                target as EditKitFragment
                val viewModel = target.viewModel
                viewModel.sendViewEffect(navigationEffect(viewModel.kitListTarget))
            }
            14 -> {
                target as ContactFormFragment
                val viewModel = target.viewModel
                val subjectId = viewModel.predefinedSubjectId
                // Predefined subject ids 0, 1 and 2 continue forward; any other id, such as 5,
                // sends BackNavigation instead.
                when {
                    subjectId == 0 ||
                            subjectId == 1 ||
                            subjectId == 2 -> viewModel.sendViewEffect(ForwardNavigation)
                    else -> viewModel.sendViewEffect(BackNavigation(""))
                }
            }
            15 -> {
                target as NearbyFilterHeaderView
                // The filter type is set before notifying, so whatever responds to the change
                // reads the new type.
                target.currentFilterType = NearbyFilterType.EQUIPMENT_TRACKER
                target.notifyFilterChanged()
            }
            16 -> {
                target as LabelValueButton
                target.clickListener?.invoke()
            }
            17 -> {
                target as PermutationFragment
                val vm = target.viewModel
                // The cast throws if the device is not a ModedDevice; if there is no current
                // permutation item, no options or no second values, the click returns without
                // showing a dialog.
                val locations = (vm.device() as ModedDevice).currentPermutationItem()?.options?.secondValues ?: return
                val locationsList = locations.toTypedArray()
                val listener = SecondValueSelectedListener(vm, locationsList)
                vm.sendViewEffect(
                    SingleChoiceDialogEffect(
                        TitleText.Resource(2131889103),
                        ChoiceItems.Options(
                            locationsList,
                            locationsList.indexOfFirst { s -> s == (vm.device() as ModedDevice).permutation?.key?.secondValue },
                            listener
                        ),
                        negativeButton(2131886158)
                    )
                )
            }
            18 -> {
                target as ControlsFragment
                val c = target.viewModel.hapticsControlComponent.deviceRepository
                // Acts as a toggle: a level of 0 restores the earlier level, and any other level,
                // such as 3, is set to 0.
                when {
                    c.haptics().level() == 0 -> c.haptics().restoreLevel()
                    else -> c.haptics().setLevel(0)
                }
            }
            19 -> {
                target as OptionsFragment
                val vm = target.viewModel
                val listener = OptionSelectedListener(vm)
                // The dialog's items come from an array resource, and OptionSelectedListener
                // receives the choice.
                vm.sendViewEffect(
                    ListDialogEffect(
                        TitleText.Resource(2131886791),
                        BodyText.Resource(2131886604),
                        listItems(2130903049, listener)
                    )
                )
            }
            20 -> {
                target as RollupFragment
                val viewModel = target.viewModel
                viewModel.sendViewEffect(viewModel.navigation.rollupToBase)
            }
            21 -> {
                target as OrphanToolFragment
                val viewModel = target.viewModel
                viewModel.sendViewEffect(viewModel.navigation.pop)
            }
            22 -> {
                target as SettingsFragment
                val viewModel = target.viewModel
                // openSupport runs in a coroutine launched from the view model.
                viewModel.launch { viewModel.openSupport() }
            }
            23 -> {
                target as StarRater
                // This listener always gives a fixed rating of 3.
                target.rate(3)
            }
            24 -> {
                target as SheetHeader
                // Closing goes through the header's controller, not the header view itself.
                target.controller.close()
            }
            25 -> {
                target as SurveyFragment
                val viewModel = target.viewModel
                // submit runs in a coroutine launched from the view model.
                viewModel.launch { viewModel.submit() }
            }
            else -> {
                target as ImitationFragment
                val viewModel = target.viewModel
                // Unlike the other coroutine branches, this one launches from the view model's
                // scope property instead of calling launch on the view model.
                viewModel.scope.launch { viewModel.startImitation() }
            }
        }
    }

}
