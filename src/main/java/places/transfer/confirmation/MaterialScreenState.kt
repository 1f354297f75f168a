package places.transfer.confirmation

import analytics.FirebaseLogger
import android.net.Uri
import app.core.Result
import app.data.itemstatus.ItemStatusRepository
import app.divisions.data.DivisionRepository
import app.permissions.PermissionChecker
import app.places.local.PlacesRepository
import app.settings.AppSettingsStore
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.LoadState
import formatting.fullName
import java.io.File
import java.text.DateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.MviViewModel
import onekey.places.transfer.confirmation.TransferConfirmationParams
import onekey.tooltransfers.repo.ToolTransfers
import person.model.PersonRepository
import time.DateProvider
import transfers.TransferRepository

/** What the confirmation shows: the transfer's items, where they went, when, and why its report wasn't sent. */
data class TransferConfirmationUiState(
    val title: String,
    val items: List<String> = emptyList(),
    val transferDate: String = "",
    val placeName: String? = null,
    val personName: String? = null,
    val divisionName: String? = null,
    val error: String? = null,
)

/**
 * The confirmation of a made transfer (its params): the items, the place, person and division that they went to,
 * and its report, which the backend makes and [events] hands to the screen to be sent by e-mail.
 */
class MaterialScreenState(
    coroutineScope: AppSettingsStore,
    private val dateProvider: DateProvider,
    private val repository: PlacesRepository,
    itemStatusesRepository: ItemStatusRepository,
    private val divisionRepository: DivisionRepository,
    permissionChecker: PermissionChecker,
    private val personRepository: PersonRepository,
    private val toolTransfers: ToolTransfers,
    firebase: FirebaseLogger,
    private val transfersRepository: TransferRepository,
    private val navigation: MaterialViewModel,
    private val resourceProvider: ResourceProvider,
    private val params: TransferConfirmationParams,
) : MviViewModel<TransferConfirmationUiState>(
    coroutineScope,
    TransferConfirmationUiState(title = resourceProvider.getString(R.string.transfer_confirmation_title)),
) {

    /** The transfer's summary, each time its report is ready to be sent. */
    val events = MutableLiveEvent<TransferSummary>()

    init {
        RefreshLambda(this)()
    }

    /** The names of the place, person and division that the transfer went to; the screen shows no item count. */
    internal suspend fun loadTransfer() {
        val place = params.placeId?.let { repository.loadPlace(it)?.name }
        val person = params.personId?.let { personRepository.getPersonById(it).await().fullName() }
        val division = params.divisionId?.let { divisionRepository.getDivisionById(it).await()?.divisionName }
        transfersRepository.setSuccessTotal(params.items.size)
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(dateProvider.now())
        setState {
            copy(items = params.items, transferDate = date, placeName = place, personName = person, divisionName = division)
        }
    }

    /** The transfer's report, written to [file] and handed on as [uri]; a refused one shows the backend's message. */
    fun onEmailClicked(file: String, uri: Uri) {
        coroutineScope.launch {
            effect(LoadState.Loading(resourceProvider.getString(R.string.t_pls_wait)))
            setState { copy(error = null) }
            when (val result = toolTransfers.getTransferReport(params.transferId).await()) {
                is Result.Success -> {
                    val bytes = result.data?.bytes.orEmpty().toByteArray()
                    withContext(Dispatchers.IO) { File(file).writeBytes(bytes) }
                    val summary = with(state.value) { TransferSummary(transferDate, items.size, placeName, personName, divisionName, null, uri) }
                    events.setValue(summary)
                }
                is Result.Error -> refused(result.errorMessage)
                is Result.Failure -> refused(result.errorMessage)
                else -> effect(LoadState.Hide)
            }
        }
    }

    private fun refused(message: String) {
        effect(LoadState.Hide)
        setState { copy(error = message) }
    }

    /** Done and close: back where the transfer started. */
    fun onDoneClicked() = effect(navigation.pop)
}
