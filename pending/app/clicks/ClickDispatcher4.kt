/*
 * Routes one View click to one of many screen handlers, picked by the integer kind fixed when the
 * listener is built. Each branch casts target to the type its kind expects, so a mismatched kind
 * and target pair fails with ClassCastException only when the view is clicked. Most branches reach
 * into the screen's view model to call a handler, post a view effect such as navigation or a
 * dialog, or launch a coroutine; a few act on the fragment or view directly. The listener holds no
 * mutable state, and any kind outside 0 to 25, negative ones included, falls through to the login
 * branch.
 */
package app.clicks

import android.view.View
import app.bindings.LifecycleBindings
import callbacks.ViewModelCallback
import choice.ChoiceFragment
import choice.ChoiceListener
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.convertplace.ConvertPlaceFragment
import days.DayFlag
import alertdialog.DialogButton
import alertdialog.DialogState
import effects.DialogEffect
import events.AppEvent
import expandable.ExpandableFragment
import kotlinx.coroutines.launch
import lights.LightTime
import lists.ChoiceConfiguration
import app.dialogconfig.ListState
import location.history.SyncFragment
import logging.Logger2
import app.login.LoginFragment
import login.eulaClickCoroutine
import app.screen3.MainScreen
import modes.ModeState
import nearby.NearbyListFragment
import onboarding.LaunchFragment
import onboarding.LaunchViewModel
import onekey.addflow.add.item.AddItemFragment
import onekey.inventory.list.InventoryListFragment
import onekey.kits.detail.DetailFragment
import onekey.location.tracking.options.LocationTrackingOptionsFragment
import onekey.openlink.lorvovel.ui.custom.DaySelector
import onekey.settings.main.SettingsFragment
import ui.drilltwist.PermutationChoiceFragment
import permutationchoice.PermutationChoiceListener
import placeinfo.PlaceInfoFragment
import places.list.PlaceListFragment
import refresh.RefreshFragment
import refresh.refreshItems
import signout.SignOutConfirmation
import style.StyleFragment
import style.StyleListener
import tools.ToolSession
import ui.DialogFactory
import ui.TextRef

// Shared click listener: [kind] selects which screen's handler runs on [target].
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Everything runs on the click thread, and branches that launch coroutines return before that
     * work ends.
     */
    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val fragment = target as GettingStartedDialogFragment
                fragment.viewModel.onMainActionClicked()
            }
            1 -> {
                val fragment = target as PeopleDetailFragment
                fragment.viewModel.onAssignedPlacesClicked()
            }
            2 -> {
                val fragment = target as PeopleListFragment
                fragment.viewModel.onAddPersonClicked()
            }
            3 -> {
                val fragment = target as PersonManagementFragment
                fragment.viewModel.onChangeImageClicked()
            }
            4 -> {
                val fragment = target as ProjectJobDetailsFragment
                // The clicked view's id is passed on, so one dispatcher of this kind can serve
                // several date fields and the view model tells them apart by id.
                fragment.viewModel.showDatePicker(v.id)
            }
            5 -> {
                val fragment = target as PlacesListFilterDialogFragment
                fragment.viewModel.onSeeResultsClicked()
            }
            6 -> {
                val fragment = target as ConvertPlaceFragment
                fragment.viewModel.onSubmit()
            }
            7 -> {
                val fragment = target as AddItemFragment
                val viewModel = fragment.viewModel
                // The source's searchable list is fed back into the view model's update call.
                viewModel.updateManufacturers(viewModel.manufacturerSource.searchableManufacturerList)
            }
            8 -> {
                val fragment = target as RefreshFragment
                val viewModel = fragment.viewModel
                // The refresh runs in the view model's coroutine scope, so onClick returns at once
                // and repeated clicks can start overlapping refreshes.
                viewModel.launch { refreshItems(viewModel) }
            }
            9 -> {
                val fragment = target as ExpandableFragment
                // Toggles on the current flag: a collapsed view expands, an expanded one
                // collapses.
                if (fragment.collapsed) {
                    fragment.showMore()
                } else {
                    fragment.showLess()
                }
            }
            10 -> {
                val fragment = target as MainScreen
                // The view model comes from a delegate's value, so it is only resolved on first
                // use.
                val viewModel = fragment.viewModelDelegate.value
                viewModel.sendViewEffect(viewModel.navigation.pop)
            }
            11 -> {
                val fragment = target
                (fragment as InventoryListFragment).viewModel.inventoryRepository.refresh()
            }
            12 -> {
                val fragment = target as DetailFragment
                val viewModel = fragment.viewModel
                val title = viewModel.resources.getString(2131886552)
                val kitId = viewModel.kitId
                val newStringRef = viewModel.navigation.openDialog(kitId, title)
                viewModel.sendViewEffect(newStringRef)
            }
            13 -> {
                val fragment = target as SyncFragment
                val viewModel = fragment.viewModel
                val mapController = viewModel.mapController
                // Map type and icon are set before onMapTypeSelected so the callback sees the new
                // values.
                mapController.mapType = 2
                mapController.mapTypeIcon = 2131231226
                viewModel.onMapTypeSelected()
            }
            14 -> {
                val fragment = target as LocationTrackingOptionsFragment
                // The result goes out before dismiss so the receiver gets it while the fragment is
                // still attached.
                fragment.resultSender.send(fragment.resultKey, Unit)
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as NearbyListFragment
                val viewModel = fragment.viewModel
                // The click is tracked before navigating, so it is recorded even if navigation
                // fails.
                viewModel.eventTracker.track(AppEvent.NearbyList.Clicked)
                val ordinal = viewModel.sectionProvider.selectedSection().ordinal
                val resources = viewModel.resources
                // The selected section's ordinal picks the title: 0, 1 and 2 each map to their own
                // string, and any other ordinal throws NoWhenBranchMatchedException.
                val title = when (ordinal) {
                    0 -> resources.getString(2131889751)
                    1 -> resources.getString(2131889750)
                    2 -> resources.getString(2131889749)
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.sendViewEffect(viewModel.navigation.openSelection(title))
            }
            16 -> {
                val selector = target
                // This branch always toggles Monday; other days need a different kind or handler.
                val dayFlag = DayFlag.MONDAY
                (selector as DaySelector).toggleDay(dayFlag)
            }
            17 -> {
                val fragment = target as PlaceInfoFragment
                val state = fragment.viewModel.state()
                val resources = state.resources
                val dialog = DialogState(
                    resources.getString(2131889170),
                    resources.getString(2131888616),
                    listOf(DialogButton(resources.getString(2131886165))),
                )
                // trySend does not suspend; if the channel is full or closed the dialog is dropped
                // rather than waiting.
                state.dialogChannel.trySend(dialog)
            }
            18 -> {
                val fragment = target as ChoiceFragment
                val viewModel = fragment.viewModel
                val values = viewModel.state().options
                // With no options loaded the click does nothing and no dialog is shown.
                if (values != null) {
                    val options = values.toTypedArray()
                    val listener = ChoiceListener(viewModel, options)
                    val title = TextRef.StringResourceRef(2131889175)
                    // Preselect the option matching the current permutation, or -1 when none does
                    val selectedIndex = options.indexOfFirst {
                        // The mode state is cast to ModeState, which throws if it holds another
                        // type. Example: options ["A", "B"] with permutation key name "B" gives
                        // index 1.
                        it == (viewModel.modeState() as ModeState).permutation?.key?.name
                    }
                    val configuration = ChoiceConfiguration.SingleChoice(options, selectedIndex, listener)
                    val negativeButtonRef = DialogFactory.create(2131886158)
                    viewModel.sendViewEffect(ListState(title, configuration, negativeButtonRef))
                }
            }
            19 -> {
                val fragment = target as PermutationChoiceFragment
                val viewModel = fragment.viewModel
                // The session must be a ToolSession; a null current entity or null options leaves
                // the click without effect.
                val entity = (viewModel.session() as ToolSession).currentEntity()
                val values = entity?.options?.values
                if (values != null) {
                    val options = values.toTypedArray()
                    val listener = PermutationChoiceListener(viewModel, options)
                    val title = TextRef.StringResourceRef(2131889649)
                    // Preselect the option matching the current permutation, or -1 when none does
                    val selectedIndex = options.indexOfFirst {
                        // The session is read again here rather than reused, so the preselected
                        // index reflects the session at lookup time.
                        it == (viewModel.session() as ToolSession).permutation?.key?.name
                    }
                    val configuration = ChoiceConfiguration.SingleChoice(options, selectedIndex, listener)
                    val negativeButtonRef = DialogFactory.create(2131886158)
                    viewModel.sendViewEffect(ListState(title, configuration, negativeButtonRef))
                }
            }
            20 -> {
                val fragment = target as LaunchFragment
                // Jumps the launch flow straight to step THREE whatever step is current.
                fragment.viewModel.navigate(LaunchViewModel.Step.THREE)
            }
            21 -> {
                val fragment = target as PlaceListFragment
                val viewModel = fragment.viewModel
                val place = viewModel.selectedPlace
                // Without a selected place the click is ignored.
                if (place != null) {
                    val typeId = place.typeId
                    val id = place.id
                    viewModel.sendViewEffect(viewModel.placeRepository.getPlace(typeId, id, null))
                }
            }
            22 -> {
                val fragment = target as SettingsFragment
                val viewModel = fragment.viewModel
                // Expert mode asks for confirmation through a dialog effect; otherwise sign-out
                // happens immediately with no prompt.
                if (viewModel.expertMode) {
                    viewModel.sendViewEffect(DialogEffect(SignOutConfirmation(viewModel)))
                } else {
                    viewModel.userSession.signOut()
                }
            }
            23 -> {
                val fragment = target as StyleFragment
                val viewModel = fragment.viewModel
                // A loaded state only shows a message, and the dialog with its listener is offered
                // only while not loaded.
                if (viewModel.state.isLoaded) {
                    viewModel.showMessage(2131888286)
                } else {
                    viewModel.showDialog(2131886931, StyleListener(viewModel))
                }
            }
            24 -> {
                val callback = target
                (callback as ViewModelCallback).onOptionSelected(3)
            }
            25 -> {
                val bindings = target as LifecycleBindings
                val timerViewModel = bindings.viewModel
                // The loggable check keeps the log call off when level 3 is disabled.
                if (Logger2.isLoggable(3, null)) {
                    Logger2.log(3, "onClickStartTimer", null)
                }
                val prideTor = timerViewModel.prideTor
                val current = prideTor.currentTime()
                val now = timerViewModel.clock.now()
                // A paused timer resumes with its remaining time, otherwise the full duration is used
                val duration = if (timerViewModel.currentState().timerStatus == 2 && timerViewModel.remainingSeconds > 0L) {
                    timerViewModel.remainingSeconds
                } else {
                    timerViewModel.durationSeconds
                }
                // Status values other than 0, 1 and 2 match no branch and the click does nothing.
                when (timerViewModel.currentState().timerStatus) {
                    1 -> {
                        // Running: pause and keep the seconds left
                        timerViewModel.remainingSeconds =
                            if (current != null) current.endSeconds - (now.time / 1000).toInt() else 0L
                        timerViewModel.updateState(timerViewModel.currentState().copy(timerStatus = 2))
                        // Writing a zeroed time on the same channel clears the running countdown
                        // without switching channels.
                        val cleared = LightTime()
                        cleared.startSeconds = 0L
                        cleared.endSeconds = 0L
                        cleared.channel = timerViewModel.channel
                        prideTor.setTime(cleared)
                    }
                    0, 2 -> {
                        // Stopped or paused: start counting down
                        if (duration > 0L) {
                            // Remaining is reset so a later pause recomputes it from the new end
                            // time rather than reusing a stale value.
                            timerViewModel.remainingSeconds = 0L
                            val nowSeconds = now.time / 1000
                            val started = LightTime()
                            started.startSeconds = nowSeconds
                            // Example: resuming with 40 seconds left at 1000 seconds gives start
                            // 1000 and end 1040.
                            started.endSeconds = duration + nowSeconds
                            started.channel = timerViewModel.channel
                            // The time is set before activating so the timer never turns active
                            // without an end time.
                            prideTor.setTime(started)
                            prideTor.setActive(true)
                            // Status moves to running only after the timer is set, and the
                            // countdown display is then refreshed from 0.
                            timerViewModel.updateState(timerViewModel.currentState().copy(timerStatus = 1))
                            timerViewModel.refreshCountdown(0)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as LoginFragment
                val viewModel = fragment.viewModel
                // The EULA handling runs in the view model's coroutine scope, so the click returns
                // before it finishes.
                viewModel.launch { eulaClickCoroutine(viewModel) }
            }
        }
    }
}
