package app.ui.listeners2

import analytics.AnalyticsEvent
import android.view.View
import app.bindings.CutScreenBindings
import app.bindings.LifecycleBindings
import app.bindings.SettingsLifecycleOwner
import app.bladesetup.BladeSelectListener
import app.bladesetup.BladeSetupFragment
import app.callbacks.CallbackScreen
import app.dialog.DialogFactory
import app.dialog.DialogMessage
import app.dialog.DialogText
import app.dialog.TextValue
import app.dialog.singleselect.SingleSelectBottomSheet
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.arrayResSelection
import app.dialogconfig.ButtonWithActionableTextConfig
import app.dialogconfig.ErrorMessage
import app.dialogconfig.NumberEntryWithValidationDialogConfig
import app.dialogconfig.NumberValidatorConfig
import app.quatador.QuataDorFragment
import app.quatador.SpeedOptimizationChangeListener
import app.feedback.FeedbackFragment
import app.selvetix.SelveTixFragment
import app.refresh.RefreshFragment
import app.selection.SelectionFragment
import app.lorvovel.ButtonStyle
import app.lorvovel.LorvoVelFragment
import app.lorvovel.ValueValidator
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.width
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import education.invite.InviteEducationScreen
import kotlinx.coroutines.launch
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment
import onekey.kits.create.CreateKitFragment
import onekey.openlink.lorvovel.ui.custom.LanriLinComponentView
import onekey.people.audit.PersonalAuditScanFragment
import onekey.settings.accountprofile.AccountProfileFragment
import onekey.settings.main.SettingsFragment
import places.list.PlaceListFragment
import profiles.ProfileView

/**
 * Click listener shared by several screens: [kind] selects the action, [target] is the screen or view it acts on.
 */
public class ClickDispatcher2(public val kind: Int, public val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = target
        // The cast is chosen by kind, so a target of any other type throws ClassCastException on
        // click. Every kind outside 0 to 27 falls to the last branch, and its target must be
        // LifecycleBindings.
        when (kind) {
            0 -> (target as AssignedToFragment).viewModel.onDivisionClicked()
            1 -> (target as ServiceRecordDetailsFragment).viewModel.onClickNote()
            2 -> (target as PeopleDetailFragment).viewModel.onAddPhoneNumberClicked()
            3 -> (target as ProjectJobDetailsFragment).viewModel.cancelClicked()
            4 -> (target as PlaceDetailFragment).viewModel.onTorroDexClicked()
            5 -> (target as AuditSummaryFragment).viewModel.finish()
            // Until googleMap is set, the click does nothing. The map width is read only once the
            // map exists.
            6 -> (target as PlaceLocationFragment).let { fragment ->
                fragment.googleMap?.let { map -> fragment.viewModel.onAddGeofenceClicked(map.width()) }
            }
            7 -> (target as TransferInventoryItemsListFragment).viewModel.onBarcodeScannerClicked()
            8 -> (target as TrackingTagOptionalInformationFragment).let { fragment ->
                val vm = fragment.viewModel
                vm.sendViewEffect(vm.effects.create())
            }
            9 -> (target as SingleSelectBottomSheet).dismiss()
            10 -> (target as ProfileView).visibility = View.GONE
            11 -> (target as FeedbackFragment).let { fragment ->
                val vm = fragment.viewModel
                // Survey option "3" is tracked before the browser effect is sent.
                vm.analytics.track(AnalyticsEvent.Feedback.Survey.SurveyOption("3"))
                vm.sendViewEffect(vm.navigation.browser("https://survey.example/jfe/form/SURVEY_ID_PLACEHOLDER"))
            }
            12 -> (target as InviteEducationScreen).let { fragment ->
                val vm = fragment.viewModel
                vm.sendViewEffect(vm.navigation.finish)
            }
            13 -> (target as CreateKitFragment).let { fragment ->
                val vm = fragment.viewModel
                // launch returns at once, so onClick finishes before saveAndAddItems completes.
                vm.launch {
                    vm.saveAndAddItems()
                }
            }
            14 -> (target as SelectionFragment).let { fragment ->
                val vm = fragment.viewModel
                // The selection is copied into a new mutable set, so the ids read from the view
                // model are not changed in place. For example, with {1, 2, 3} selected and
                // changedIds {2}, removing saves {1, 3}, while adding saves {1, 2, 3} and
                // duplicates collapse.
                val selected = vm.selectedItems.ids.toMutableSet()
                if (vm.isRemoving) selected.removeAll(vm.changedIds) else selected.addAll(vm.changedIds)
                // The selection is saved before the pop effect is sent, so the previous screen
                // sees the updated ids.
                vm.repository.save(vm.itemId, selected)
                vm.sendViewEffect(vm.navigation.pop)
            }
            // Nothing happens when no listener is set. The listener receives the view itself.
            15 -> (target as LanriLinComponentView).clearDataClickListener?.let { listener ->
                listener.invoke(target)
            }
            16 -> (target as LorvoVelFragment).let { fragment ->
                val state = fragment.viewModel.screenState()
                val ordinal = state.settings.current().unit.type().ordinal
                // Unit types 0 and 2 allow three whole digits, all others four
                val maxWhole = if (ordinal != 0 && ordinal != 2) 4 else 3
                // trySend does not suspend. If the channel cannot take the config, the dialog is
                // not shown.
                state.events.trySend(NumberEntryWithValidationDialogConfig(
                    DialogText.Resource(R.string.enter_value),
                    TextValue.Literal(state.valueText.replace(',', '.')),
                    ButtonWithActionableTextConfig.StringRes(R.string.btn_ok, ButtonStyle(state)),
                    DialogFactory.textRes(2131886516),
                    NumberValidatorConfig(
                        state.initialText.replace(',', '.'),
                        maxWhole,
                        state.maxDecimalDigits(),
                        ErrorMessage.Resource(R.string.invalid_value),
                        ValueValidator(state)
                    )
                ))
            }
            17 -> (target as QuataDorFragment).let { fragment ->
                val vm = fragment.viewModel
                // This sheet uses the same title and model array as kind 19, but with its own
                // message and a speed optimization listener.
                vm.sendViewEffect(SingleSelectBottomSheetConfig(
                    DialogText.Resource(2131886314),
                    DialogMessage.Resource(2131886309),
                    arrayResSelection(
                        R.array.sensor_dtw_models,
                        SpeedOptimizationChangeListener(vm)
                    )
                ))
            }
            18 -> (target as SelveTixFragment).let { fragment ->
                val vm = fragment.viewModelLazy.value
                vm.sendViewEffect(vm.navigation.next())
            }
            19 -> (target as BladeSetupFragment).let { fragment ->
                val vm = fragment.viewModel
                vm.sendViewEffect(SingleSelectBottomSheetConfig(
                    DialogText.Resource(2131886314),
                    DialogMessage.Resource(2131886310),
                    arrayResSelection(
                        R.array.sensor_dtw_models,
                        BladeSelectListener(vm)
                    )
                ))
            }
            20 -> (target as PersonalAuditScanFragment).let { fragment ->
                val vm = fragment.viewModel
                // Without an audit id the click is ignored. The id is converted to Long before the
                // scan is requested.
                vm.auditId?.let { id ->
                    vm.sendViewEffect(vm.repository.scan(
                        id.toLong(),
                        vm.params.id,
                        vm.scannedIds
                    ))
                }
            }
            21 -> (target as RefreshFragment).let { fragment ->
                val vm = fragment.viewModelLazy.value
                vm.launch {
                    vm.refresh()
                }
            }
            22 -> (target as PlaceListFragment).let { fragment ->
                val vm = fragment.viewModel
                vm.sendViewEffect(vm.navigation.newPlaceEffect())
            }
            23 -> (target as AccountProfileFragment).let { fragment ->
                val vm = fragment.viewModel
                vm.launch {
                    vm.resendEmail()
                }
            }
            24 -> (target as SettingsFragment).let { fragment ->
                val vm = fragment.viewModel
                vm.sendViewEffect(vm.navigation.settingsEffect())
            }
            25 -> (target as CallbackScreen).onViewClicked(view)
            26 -> (target as CutScreenBindings).let { fragment ->
                fragment.viewModel.onCutClicked(view)
            }
            27 -> (target as SettingsLifecycleOwner).let { fragment ->
                fragment.viewModel.onSettingsClicked(view)
            }
            else -> (target as LifecycleBindings).let { fragment ->
                fragment.viewModel.onLifecycleClicked(view)
            }
        }
    }
}
