/*
 * Routes clicks from many screens and custom views through one View.OnClickListener. Each instance
 * is built with an integer type and a target object, and onClick picks a branch by type, casts the
 * target to the class that branch expects and calls into it. Most branches reach the target's view
 * model and either call a handler or send a view effect, often a navigation value. A few act on
 * the target directly, such as the expansion panel toggle, the day selector and the dismissing
 * sheets. A target of the wrong class makes the cast in its branch throw when the click arrives,
 * and any type outside 0 to 27 falls to the last branch.
 */
package app.ui.listeners2

import effects.ViewEffect
import expansion.CollapseAnimation
import expansion.ExpandAnimation
import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BatteryLifecycleBindings
import app.bindings.BindingHolder
import app.bindings.LifecycleBindings
import app.dialog.singleselect.SingleSelectBottomSheet
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.addplace.basicinfo.BasicInfoFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElleVexDriverTool
import education.invite.InviteEducationScreen
import drilldriver.DrillDriverFragment
import drilldriver.LoginButtonListener
import drilldriver.LoginCallback
import analytics.DeviceTrackingEvent
import analytics.TrackingEvent
import control.DirectionControlFragment
import deviceinfo.textField
import kotlinx.coroutines.launch
import link.ExternalLinkFragment
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.nearby.AddNearbyToolListFragment
import onekey.base.filter.SmoothExpansionPanel
import onekey.inventory.list.InventoryListFragment
import onekey.kits.create.CreateKitFragment
import onekey.kits.transfer.KitTransferFragment
import onekey.openlink.lorvovel.ui.custom.DaySelector
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.main.SettingsFragment
import onekey.tools.legacy.tool.management.IxdaVexFragment
import onekey.unauthenticated.create.account.CreateAccountFragment
import person.model.ChangeEmailEvent
import time.DayFlag
import places.list.PlaceListFragment
import ui.changeemail.ChangeEmailFragment
import ui.changeemail.ChangeEmailViewModel
import motion.Direction

/**
 * Click listener shared by many screens; [type] selects the action and [target] is the screen or view it acts on.
 */
class ClickDispatcher(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * The clicked view v is ignored except in types 24 to 26, which pass it on. Nothing is cached
     * here: each click re-reads the target's current state, so values such as the selected tool id
     * or the panel's expanded flag are taken at click time.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as AssignedToFragment).viewModel.onPlaceClicked()
            1 -> (target as ServiceRecordDetailsFragment).viewModel.onClickNote()
            2 -> (target as PeopleDetailFragment).viewModel.onSeldeRaClicked()
            3 -> (target as PeopleListFilterDialogFragment).viewModel.onSeeResultsClicked()
            4 -> (target as BasicInfoFragment).viewModel.addDetailsClicked()
            5 -> (target as ProjectJobDetailsFragment).viewModel.submitClicked()
            6 -> (target as PlaceDetailFragment).viewModel.showAssignedPeople()
            7 -> (target as TransferInventoryItemsListFragment).viewModel.onBulkActionClicked()
            8 -> (target as AddItemFragment).viewModel.apply {
                // Inside launch, this is the new coroutine's CoroutineScope, not the view model,
                // so onLaunch receives the coroutine scope.
                launch { onLaunch(this) }
            }
            9 -> (target as AddNearbyToolListFragment).viewModel.apply {
                // The selected tool id is read from the repository when the click happens, not
                // when the listener is built.
                sendViewEffect(
                    navigation
                        .toToolDetails(
                            toolRepository.selectedToolId
                        )
                )
            }
            // Toggles the panel: an expanded panel collapses and a collapsed one expands, each
            // capped at maxHeight. When contentView is null no animation runs, but the expanded
            // flag still flips below.
            10 -> (target as SmoothExpansionPanel).apply {
                if (expanded) {
                    contentView?.let {
                        // The collapse starts from the current height, capped so a content view
                        // taller than maxHeight animates from maxHeight.
                        val finalHeight = it.height.coerceAtMost(maxHeight)
                        // The last list item is handed to the collapse animation when requested
                        val lastAnimation = if (showLastChild) {
                            when (it) {
                                is RecyclerView -> {
                                    // With an empty adapter the index is -1, and getChildAt gives
                                    // null for an index out of range, so the collapse animation
                                    // then gets no last child.
                                    it.getChildAt(
                                        (it.adapter?.itemCount ?: 0) - 1
                                    )
                                }
                                else -> null
                            }
                        } else {
                            null
                        }
                        when (val inner = it) {
                            is RecyclerView -> inner.d0(0)
                        }
                        val animation = CollapseAnimation(
                            lastAnimation,
                            it,
                            this,
                            finalHeight
                        )
                        // The duration is the height in density-independent pixels used as
                        // milliseconds: 600 px at density 3.0 gives 200 ms, and 500 px at 3.0
                        // gives 166.67, truncated by toLong to 166 ms.
                        animation.duration = (finalHeight / context.resources.displayMetrics.density).toLong()
                        it.startAnimation(animation)
                    }
                } else {
                    contentView?.let {
                        // The content is measured here so that measuredHeight holds this pass's
                        // result before it is read as the expansion target.
                        it.measure(-1, -2)
                        val finalHeight = it.measuredHeight.coerceAtMost(maxHeight)
                        val animation = ExpandAnimation(it, this, finalHeight)
                        // Same timing rule as the collapse: 300 px at density 2.0 expands over 150
                        // ms.
                        animation.duration = (finalHeight / context.resources.displayMetrics.density).toLong()
                        it.startAnimation(animation)
                    }
                }
                // The flag flips as soon as the animation starts, not when it ends, so a second
                // click mid-animation takes the opposite branch.
                expanded = !expanded
            }
            11 -> (target as SingleSelectBottomSheet).apply {
                // The action runs before dismiss and is skipped when no action is set; the sheet
                // closes either way.
                onFirstAction?.invoke()
                dismiss()
            }
            12 -> (target as ExternalLinkFragment).apply {
                viewModel.apply {
                    // The event is tracked before the browser navigation effect is sent.
                    tracker.track(TrackingEvent("1"))
                    sendViewEffect(navigation.browser("https://short.example/app-link"))
                }
            }
            13 -> (target as InviteEducationScreen).viewModel.apply {
                sendViewEffect(navigation.toInviteLanding())
            }
            14 -> (target as InventoryListFragment).viewModel.apply {
                // Selection is cleared first so the refresh runs with nothing selected.
                selection.clearAll()
                refresh()
            }
            15 -> (target as CreateKitFragment).viewModel.apply {
                sendViewEffect(navigation.scanBarcode)
            }
            16 -> (target as KitTransferFragment).viewModel.apply {
                launch { onLaunch(this) }
            }
            17 -> (target as DaySelector).apply {
                // Each click toggles the same single day, so two clicks return it to its earlier
                // state.
                toggleDay(DayFlag.SATURDAY)
            }
            18 -> (target as DrillDriverFragment).viewModel.apply {
                // This assumes the tool is a ElleVexDriverTool; any other tool type throws here,
                // before the dialog is sent. The event is tracked before the dialog appears.
                tracker.track(
                    DeviceTrackingEvent(
                        (tool as ElleVexDriverTool).device.textField
                    )
                )
                // Only the ignore button gets a listener, which wraps this callback built from the
                // view model; the login button carries text only, and the dialog is marked not
                // cancelable.
                val callback = LoginCallback(this)
                resourceProvider.apply {
                    sendViewEffect(
                        DialogState(
                            title = getString(R.string.dialog_driver_login_title),
                            body = getString(R.string.dialog_driver_login_body),
                            buttons = listOf(
                                DialogButton(getString(R.string.BUTTON_LOGIN)),
                                DialogButton(
                                    text = getString(R.string.dialog_driver_login_ignore),
                                    buttonClickListener = LoginButtonListener(
                                        callback
                                    )
                                )
                            ),
                            cancelable = false
                        )
                    )
                }
            }
            19 -> (target as DirectionControlFragment).viewModel.move(Direction.DOWN)
            20 -> (target as ChangeEmailFragment).apply {
                (viewModelLazy.value as ChangeEmailViewModel).apply {
                    // Both fields are copied to locals so the null checks below smart-cast them to
                    // non-null values.
                    val email = newEmail
                    val confirm = confirmEmail
                    // A result is posted under resultKey only when both fields are set; dismiss
                    // runs regardless, so a missing value closes the screen with no result.
                    if (email != null && confirm != null) {
                        results.setResult(
                            resultKey,
                            ChangeEmailEvent(
                                newEmail = email,
                                confirmEmail = confirm
                            )
                        )
                    }
                }
                dismiss()
            }
            21 -> (target as PlaceListFragment).viewModel.onAddClicked()
            22 -> (target as AccountProfileFragment).viewModel.apply {
                sendViewEffect(navigation.toAccountDetails())
            }
            23 -> (target as SettingsFragment).viewModel.apply {
                sendViewEffect(navigation.toSettingsDetail())
            }
            // Types 24 to 26 forward the clicked view itself to the view model; v!! throws if the
            // click arrives with a null view.
            24 -> (target as BindingHolder).viewModel.onViewClicked(v!!)
            25 -> (target as LifecycleBindings).viewModel.onViewClicked(v!!)
            26 -> (target as BatteryLifecycleBindings).viewModel.onViewClicked(v!!)
            27 -> (target as IxdaVexFragment).viewModel.apply {
                // With no active tool the click does nothing; otherwise the tool's mpbid is
                // wrapped in the params for navigation.
                activeTool?.let {
                    sendViewEffect(
                        navigation.toBriveVex(
                            ClaimOwnershipParams(
                                mpbid = it.mpbid
                            )
                        )
                    )
                }
            }
            else -> (target as CreateAccountFragment).viewModel.apply {
                // Every type not matched above lands here, negative values included; the dismiss
                // effect is sent before the pop navigation.
                sendViewEffect(ViewEffect.Dismiss)
                sendViewEffect(navigation.pop)
            }
        }
    }
}
