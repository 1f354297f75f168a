/*
 * Routes one shared click callback to many screens: each listener instance pairs a fixed integer
 * case with a host object, and onClick casts that host to the type the case expects before acting
 * on it. Most cases forward to a view model method or send it a view effect such as a dialog,
 * navigation target or date picker. A few act on the host itself, such as dismissing a sheet,
 * toggling a panel or starting a photo capture. The case and the host type must match, because a
 * mismatched pair fails the cast with a ClassCastException.
 */
package app.clickactions

import addtracker.runAddFlowSelect
import alertdialog.DatePickerState
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.dialog.singleselect.ActionBottomSheet
import app.dialogconfig.DialogEvent
import app.dialogconfig.SingleSelectConfig
import app.selvetix.HighTorqueEaLugNutFragment
import app.newfeature.NewFeatureDialog
import app.photos.camera.CameraCallbacks
import app.photos.camera.CameraFragment
import app.lorvovel.SetupSelectionListener
import app.lorvovel.LorvoVelFragment
import memberrole.MemberRoleFragment
import itemdate.AddItemDateCallback
import android.os.Environment
import android.view.View
import checkin.EventCheckInFragment
import checkin.EventCheckInViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.notes.addedit.NoteAddEditFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.places.list.addplace.choosetype.ChoosePlaceTypeFragment
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment
import finditem.FindItemFragment
import searchmode.SearchMode
import java.io.File
import dialogbuilder.DialogBuilder
import kotlinx.coroutines.launch
import launchutils.LaunchUtils
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment
import onekey.inventory.list.InventoryListFragment
import onekey.kits.create.CreateKitFragment
import onekey.kits.edit.EditKitFragment
import onekey.openlink.lorvovel.ui.custom.Gen3TCSetupExpansionPanel
import search.SearchFragment
import search.SearchViewModel
import valueselector.ValueSelectorFragment
import app.bindings.CutScreenBindings
import app.bindings.LifecycleBindings
import app.bindings.SettingsLifecycleOwner

// Shared click listener: [id] selects which action is performed on [host].
class ViewClickDispatcher(
    val id: Int,
    val host: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every branch begins with an unchecked cast, so the host passed at construction decides
        // whether the click succeeds. Any id outside 0 to 27 falls through to the SearchFragment
        // branch at the end.
        when (id) {
            0 -> (host as NoteAddEditFragment).viewModel.onDeleteClicked()
            1 -> (host as ServiceRecordEditFragment).viewModel.onServiceTypeClicked()
            2 -> (host as PeopleDetailFragment).viewModel.onMessageClicked()
            3 -> (host as PersonManagementFragment).viewModel.onDeleteClicked()
            4 -> (host as ChoosePlaceTypeFragment).viewModel.startNewHomeBase()
            5 -> (host as VehicleDetailsFragment).viewModel.addImageClicked()
            6 -> (host as PlaceDetailFragment).viewModel.showServiceTools()
            7 -> (host as AuditSummaryFragment).viewModel.onDetectedClicked()
            8 -> (host as PlaceLocationFragment).viewModel.onInfoClicked()
            9 -> (host as TransferSearchItemsFragment).viewModel.onCartClicked()
            10 -> {
                val fragment = host as AddItemFragment
                val vm = fragment.viewModel
                // When offline the click does nothing: no picker is shown and no state changes.
                if (vm.connectivity.isOnline) {
                    val callback = AddItemDateCallback(vm)
                    val title = vm.resourceProvider.getString(R.string.SETTINGS_TITLE_YEAR)
                    val neutral = vm.resourceProvider.getString(R.string.settings_done)
                    // Uses the request's date when both itemRequest and its date are non-null;
                    // otherwise the picker opens on the current clock time.
                    val date = vm.itemRequest?.date ?: vm.clock.now()
                    val positive = vm.resourceProvider.getString(R.string.OPERATION_REMOVE)
                    val negative = vm.resourceProvider.getString(R.string.OPERATION_DELETE)
                    // The callback wraps the same view model, so the chosen date goes back to it
                    // rather than to the fragment.
                    vm.sendViewEffect(DatePickerState(title, neutral, date, positive, negative, callback = callback))
                }
            }
            11 -> {
                val fragment = host as TrackingTagOptionalInformationFragment
                val viewModel = fragment.viewModel
                // runAddFlowSelect is a suspending call, so it runs inside a coroutine started
                // from the view model instead of on the click thread directly.
                viewModel.launch { viewModel.runAddFlowSelect() }
            }
            12 -> {
                val fragment = host as CameraFragment
                // If the fragment has no ImageCapture yet, the click is ignored rather than
                // failing.
                val imageCapture = fragment.imageCapture ?: return
                // Each capture uses the same fixed file name in the app-specific pictures
                // directory.
                val file = File(
                    fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "mt_temp_photo.jpg",
                )
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                // Passing the main executor means CameraCallbacks receives the saved or error
                // result on the main thread, where it can touch the fragment.
                imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(fragment.requireContext()), CameraCallbacks(fragment))
            }
            13 -> {
                val sheet = host as ActionBottomSheet
                // The optional action runs before dismissal, and the sheet is dismissed even when
                // no action is set.
                sheet.onSecondAction?.invoke()
                sheet.dismiss()
            }
            14 -> (host as NewFeatureDialog).dismiss()
            15 -> {
                val fragment = host as EventCheckInFragment
                // The fragment's viewModel holder exposes its instance through value, which must
                // be an EventCheckInViewModel or the cast throws.
                val viewModel = fragment.viewModel.value as EventCheckInViewModel
                viewModel.sendViewEffect(viewModel.component.getEffect())
            }
            16 -> {
                val fragment = host as InventoryListFragment
                fragment.viewModel.state.clear()
            }
            17 -> {
                val fragment = host as CreateKitFragment
                val viewModel = fragment.viewModel
                viewModel.sendViewEffect(
                    LaunchUtils.create(
                        viewModel.onPlaceNameChanged,
                        viewModel.onReset,
                    ),
                )
            }
            18 -> {
                val fragment = host as EditKitFragment
                val viewModel = fragment.viewModel
                // The view state is synced from the request first, so it is current before the
                // scan-barcode navigation effect goes out.
                viewModel.syncViewStateFromRequest()
                viewModel.sendViewEffect(viewModel.navigation.getScanBarcode())
            }
            19 -> {
                val panel = host as Gen3TCSetupExpansionPanel
                // Each click flips the panel between expanded and collapsed.
                panel.expanded = !panel.expanded
            }
            20 -> {
                val fragment = host as LorvoVelFragment
                val picker = fragment.viewModel.currentPicker()
                // The current selection's index becomes the preselected option in the dialog.
                val current = picker.nordaBex.current().index()
                // Builds 21 option labels by asking the picker for the name at each index from 0
                // to 20.
                val previous = Array<String?>(21) { index -> picker.setupName(index) }
                // The event is offered without suspending and the returned result is ignored, so
                // the click handler never blocks.
                picker.events.trySend(
                    DialogEvent(
                        DialogBuilder.StringResourceRef(R.string.setup),
                        SingleSelectConfig.Options(previous, current, SetupSelectionListener(picker)),
                    ),
                )
            }
            21 -> {
                val fragment = host as HighTorqueEaLugNutFragment
                val viewModel = fragment.viewModel
                viewModel.sendViewEffect(viewModel.navigation.nextDestination())
            }
            22 -> {
                val fragment = host as MemberRoleFragment
                val viewModel = fragment.viewModel
                viewModel.sendViewEffect(viewModel.navigation.pop)
            }
            23 -> {
                val fragment = host as ValueSelectorFragment
                // Reports the fixed value 10 to the optional listener; when no listener is set,
                // nothing happens.
                fragment.onValueSelected?.invoke(10)
            }
            24 -> {
                val binding = host as CutScreenBindings
                // The clicked view is forwarded, so the view model can tell which view was
                // pressed.
                binding.viewModel.onClick(view)
            }
            25 -> {
                val binding = host as SettingsLifecycleOwner
                binding.viewModel.onClick(view)
            }
            26 -> {
                val binding = host as LifecycleBindings
                // Calls release on the bound view model and sends no further effect.
                binding.viewModel.release()
            }
            27 -> {
                val fragment = host as FindItemFragment
                fragment.viewModel.setMode(SearchMode.ONE)
            }
            else -> {
                val fragment = host as SearchFragment
                val viewModel = fragment.viewModel.value as SearchViewModel
                viewModel.sendViewEffect(viewModel.navigation.pop)
            }
        }
    }
}
