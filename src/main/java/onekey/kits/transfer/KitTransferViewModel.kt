/*
 * Backs the kit transfer screen, with mutable fields that the screen's selection actions write
 * directly. On each resume, loadKit refills the view state and the transfer request from the kit,
 * its place and its items, and then any stored resume callback runs. The person and division
 * selection actions add their ids to the same transfer request and set their flags and text.
 * fetchReport logs those flags as one analytics event, then loads the report for reportId and
 * either publishes its bytes to reportData or shows an error dialog.
 */
package onekey.kits.transfer

import activityaware.ActivityAwareScope
import androidx.lifecycle.ViewModelProvider
import app.core.Result
import app.divisions.data.DivisionRepository
import app.data.itemstatus.ItemStatusRepository
import app.places.local.PlacesRepository
import app.results.ResultSource
import app.results.Results
import app.viewmodel.ActivityAwareViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import alertdialog.DialogButton
import alertdialog.DialogState
import factory.ViewModelFactoryBase
import firebase.FirebaseEvents
import firebase.FirebaseLogger
import kittransfer.KitTransferState
import kittransfer.ResumeAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import loading.LoadingDialog
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.dao.InventoryItemDao
import onekey.kits.KitRepository
import onekey.kits.toEventValue
import onekey.places.data.PlaceImpl
import onekey.places.data.TransferRequest
import onekey.repos.mobilebulk.MobileBulk
import onekey.tooltransfers.repo.ToolTransfers
import person.model.PersonRepository
import settings.LocationSettings

class KitTransferViewModel(
    activityAwareScope: ActivityAwareScope,
    private val kitRepository: KitRepository,
    private val placeRepository: PlacesRepository,
    val personRepository: PersonRepository,
    val divisionRepository: DivisionRepository,
    private val kitItemRepository: ItemStatusRepository,
    private val transferItemRepository: InventoryItemDao,
    private val reportRepository: ToolTransfers,
    private val transferStatusSource: MobileBulk,
    private val eventLogger: LocationSettings,
    private val navigation: KitTransferNavigation,
    private val resourceProvider: ResourceProvider,
    private val eventTracker: FirebaseLogger,
    override val results: Results,
    private val kitId: Long,
    override val resultKey: ResultKey<Boolean>,

    ) : ActivityAwareViewModel<KitTransferState>(activityAwareScope), ResultSource<Boolean> {

    /**
     * While this is null, fetchReport gets a null result, which falls into the else branch: the
     * loading dialog only shows and hides.
     */
    var reportId: Long? = null
    /**
     * Runs at the end of each onResume, after loadKit has refreshed the kit, and stays set across
     * resumes until it is replaced.
     */
    var resumeCallback: ResumeAction? = null

    /**
     * These flags and itemCount are read only by fetchReport for its event; the selection actions
     * set them to true, and nothing here sets them back.
     */
    var placeSelected = false
    var divisionSelected = false
    var personSelected = false
    var itemCount = 0
    /**
     * loadKit sets this to the kit's place and leaves it unchanged when the kit has no place id.
     */
    var place: PlaceImpl? = null
    var person: PlaceImpl? = null

    override val viewState = KitTransferViewState()
    
    /**
     * Each writer replaces the whole object through copy, so it must copy the latest value, or
     * fields set by other writers are lost.
     */
    var transferRequest = TransferRequest()
    
    /**
     * Each call launches a new coroutine in the view model's scope, so the UI can trigger a reload
     * without suspending.
     */
    val reloadReportAction: () -> Unit = { launch { fetchReport() } }
    val reloadKitAction: () -> Unit = { launch { loadKit() } }

    /**
     * Starts empty and changes only when a report fetch succeeds with non-null data.
     */
    val reportData = MutableStateFlow<List<Byte>>(emptyList())

    init {
        // Logged once per view model instance, not on each resume.
        eventTracker.log(FirebaseEvents.Kits.KitTransferOpened)
    }

    /**
     * The kit is reloaded before the callback, so the callback sees the refreshed state and
     * request.
     */
    override suspend fun onResume() {
        super.onResume()
        loadKit()
        resumeCallback?.invoke()
    }

    // Logs the current selections, then loads the transfer report for reportId while a progress dialog is shown.
    private suspend fun fetchReport(){
        sendViewEffect(
            LoadingDialog.Show(resourceProvider.getString(R.string.t_pls_wait))
        )
        eventTracker.log(
            FirebaseEvents.Kits.KitTransfer(
                placeSelected = placeSelected,
                divisionSelected = divisionSelected,
                personSelected = personSelected,
                itemCount = itemCount,
                place = toEventValue(place),
                person = toEventValue(person)
            )
        )

        val result = reportId?.let { id ->
            reportRepository.getTransferReport(id).await()
        }
        // Hidden on every path, including a null result, before any error dialog is sent.
        sendViewEffect(LoadingDialog.Hide)
        when (result) {
            is Result.Success -> {
                // A success with null data leaves the previous bytes in place.
                result.data?.let { reportData.value = it.bytes }
            }
            is Result.Error -> sendViewEffect(createErrorDialog(result.errorMessage))
            is Result.Failure -> sendViewEffect(createErrorDialog(resourceProvider.getString(R.string.network_error)))
            else -> Unit
        }
    }

    /**
     * A null message falls back to the generic error text; the title and the single OK button
     * never change.
     */
    private fun createErrorDialog(message: String?): DialogState {
        return DialogState(
            text = message ?: resourceProvider.getString(R.string.generic_error),
            title = resourceProvider.getString(R.string.something_bad_happened),
            buttons = listOf(DialogButton(
                text = resourceProvider.getString(R.string.ok_button))))
    }

    suspend fun loadKit() {
        // If the kit is missing, the method returns before any field changes, so the earlier view
        // state, request and itemCount stay.
        val kit = kitRepository.loadKit(kitId) ?: return
        viewState.kitName = kit.code ?: ""
        viewState.kitNumber = kit.name
        // The place shows the unspecified text in two cases: a null placeId, or a place that loads
        // with no name. For example, placeId 7 with no matching place shows the unspecified text.
        viewState.kitPlace = kit.placeId?.let {
            place = placeRepository.loadPlace(it.toInt())
            place?.name ?: resourceProvider.getString(R.string.unspecified_place)
         } ?: resourceProvider.getString(R.string.unspecified_place)
        val items = transferItemRepository.loadItemsByGroupOnce(kit.id)
        // The origin and items are replaced on each load, while any division or person already
        // chosen is kept; the request holds them before the count shows.
        transferRequest = transferRequest.copy(
            originPlaceId = kit.placeId?.toInt(),
            items = items.map { it.id }.toList()
        )
        itemCount = items.size
        // The count is both the plural selector and the format argument, so 1 item and 5 items
        // pick different forms.
        viewState.kitItemCount = resourceProvider.getQuantityString(R.plurals.items, items.size, items.size)
    }

    /**
     * Each property is an ObservableViewState delegate; statusText starts as the lost text, and
     * transferButtonEnabled starts false.
     */
    inner class KitTransferViewState : KitTransferState {
        override var kitNumber by ObservableViewState("")
        override var kitName by ObservableViewState("")
        override var kitPlace by ObservableViewState("")
        override var kitItemCount by ObservableViewState("")
        override var placeText by ObservableViewState("")
        override var personText by ObservableViewState("")
        override var divisionText by ObservableViewState("")
        override var statusText by ObservableViewState(resourceProvider.getString(R.string.lost))
        override var transferButtonEnabled by ObservableViewState(false)
    }

    /**
     * Only kitId and resultKey are given per screen through create.
     */
    interface KitTransferViewModelFactory : ViewModelFactoryBase<KitTransferViewModel> {
        fun create(
            kitId: Long,
            resultKey: ResultKey<Boolean>
        ): ViewModelProvider.Factory
    }
}
