/*
 * Routes one click to one of seven handlers chosen by kind, with kind 0 to 5 matched directly and
 * any other value treated as a place list row. Each branch casts target and item to the types that
 * branch expects, then acts through the target's view model or binding. The same listener type
 * therefore serves notes, barcode entry, location links, audit entries, role choice, people and
 * places.
 */
package ui.click

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.AnalyticsEvent
import android.view.View
import app.addflow.barcode.AddItemScanBarcodeFragment
import app.keyboard.hideKeyboard
import audit.AuditEntry
import barcode.BarcodeEntryBinding
import com.ralvalia.mymilwaukee.itemdetail.notes.NoteListFragment
import com.ralvalia.mymilwaukee.itemdetail.notes.NoteSummary
import geo.Coordinates
import kotlinx.coroutines.launch
import location.history.SyncFragment
import onekey.data.role.RoleSummary
import onekey.people.audit.PersonalAuditScanFragment
import onekey.people.data.PersonImpl
import onekey.places.data.PlaceListSummary
import people.PeopleListFragment
import places.list.PlaceListAdapter
import roles.RoleSelectionDialog

/** Click listener shared by several lists; [kind] selects what [target] and [item] are. */
class ListClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val item: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A target or item of the wrong type for the given kind throws ClassCastException when the
        // view is clicked.
        when (kind) {
            0 -> (target as NoteListFragment).viewModel.onNoteItemClicked((item as NoteSummary))
            1 -> (target as BarcodeEntryBinding).let {
                val fragment = item as AddItemScanBarcodeFragment
                // The keyboard is hidden before validation, so it closes even when the error
                // dialog appears.
                it.barcodeInput.hideKeyboard()
                fragment.viewModel.run {
                    // A barcode that is blank after trimming, such as three spaces, shows an error
                    // dialog with a single OK button, while any other value posts true to
                    // errorEvent.
                    if (barcode.trim().isEmpty()) show(DialogState(
                        title = resourceProvider.getString(R.string.error),
                        resourceProvider.getString(R.string.barcode_valid_required),
                        buttons = listOf(
                          DialogButton(text = resourceProvider.getString(R.string.ok)),
                        )
                    )) else errorEvent.postValue(true)
                }
            }
            // The coordinates' latitude and longitude go to deviceRepository.googleMaps, and the
            // result is passed to show.
            2 -> (item as Coordinates).let { locLink ->
                (target as SyncFragment).viewModel.run { show(deviceRepository.googleMaps(locLink.latitude, locLink.longitude)) }
            }
            3 -> (item as AuditEntry).let { entry ->
                (target as PersonalAuditScanFragment).viewModel.run {
                    // The selection and the entry id go to Da.c_2.J, after which state is
                    // refreshed before actions.
                    Da.c_2.J(selection, entry.id)
                    updateState()
                    updateActions()
                }
            }
            4 -> (target as RoleSelectionDialog).let {
                val role = this@ListClickListener.item as RoleSummary
                val viewModel = it.viewModel
                // If the role is not in roles, indexOf gives -1 and that becomes the selected
                // index.
                viewModel.selection.selectedIndex = viewModel.roles.indexOf(role)
                // The result is sent under requestKey before the dialog is dismissed.
                viewModel.results.send(viewModel.requestKey, role)
                it.dismiss()
            }
            5 -> (target as PeopleListFragment).let {
                val person = this@ListClickListener.item as PersonImpl
                val viewModel = it.viewModel
                // openPerson runs in a coroutine started with launch, so onClick returns before it
                // finishes.
                viewModel.launch { viewModel.openPerson(person) }
            }
            else -> (target as PlaceListAdapter).let {
                val summary = this@ListClickListener.item as PlaceListSummary
                val viewModel = it.viewModel
                val hasFullAccess = viewModel.accessChecker.hasFullAccess()
                val type = summary.type
                // Types 0 and 1 need full access; otherwise the upgrade prompt is shown.
                if (!hasFullAccess && (type == 1 || type == 0)) {
                    // For example, type 1 without full access shows only the prompt and tracks no
                    // analytics event.
                    viewModel.show(viewModel.upgradePrompt.create())
                } else {
                    viewModel.analytics.track(AnalyticsEvent.Places.ViewPlace)
                    // The place's type and id are passed to placeDetail with null as the third
                    // argument.
                    viewModel.show(viewModel.navigation.placeDetail(type, summary.id, null))
                }
            }
        }
    }
}
