package transfersummary

import androidx.lifecycle.ViewModel
import app.analytics.TransferCanceledFirebaseManager
import app.data.itemstatus.ItemStatusRepository
import yi.DateProvider
import app.divisions.data.DivisionRepository
import firebase.FirebaseLogger
import app.places.local.PlacesRepository
import app.settings.AppSettingsStore
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect
import effects.ViewEffectSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.Result
import onekey.data.ItemStatus
import onekey.places.data.PlaceImpl
import onekey.places.data.TransferRequest
import onekey.tooltransfers.repo.ToolTransfers
import person.model.PersonRepository
import rolepermissions.RolePermissions
import java.text.DateFormat

/** What the transfer summary shows. */
data class TransferSummaryState(
    val placeName: String? = null,
    val statusName: String? = null,
    val date: String = "",
    val notes: String = "",
    val itemCount: Int = 0,
    val error: String? = null,
)

/**
 * The summary of a transfer, for the params that its fragment's factory puts in its arguments: the
 * destination place's name, the date, the notes and the number of items; its close leaves it, its
 * submit sends the transfer to the backend and opens the completed transfer.
 */
class TransferSummaryViewModel(
    override val coroutineScope: AppSettingsStore,
    val places: PlacesRepository,
    private val persons: PersonRepository,
    private val firebase: FirebaseLogger,
    val itemStatuses: ItemStatusRepository,
    private val divisions: DivisionRepository,
    private val dateProvider: DateProvider,
    private val toolTransfers: ToolTransfers,
    private val accountPermissions: RolePermissions,
    private val navigation: Navigation,
    val resources: ResourceProvider,
    private val transferCanceledFirebaseManager: TransferCanceledFirebaseManager,
    val params: TransferSummaryParams,
) : ViewModel(), ViewEffectSource {

    var place: PlaceImpl? = null
    var itemStatus: ItemStatus? = null

    private val summary = MutableStateFlow(
        TransferSummaryState(
            date = params.date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }.orEmpty(),
            notes = params.notes,
            itemCount = params.itemIds.orEmpty().size,
        )
    )
    val summaryState: StateFlow<TransferSummaryState> get() = summary
    override val state: StateFlow<Any> get() = summary

    private val effects = Channel<ViewEffect>(Channel.UNLIMITED)
    override val viewEffects: Flow<ViewEffect> = effects.receiveAsFlow()

    init {
        coroutineScope.launch { PlaceNameUpdater(this@TransferSummaryViewModel).run() }
    }

    fun updateState(block: (TransferSummaryState) -> TransferSummaryState) = summary.update(block)

    /**
     * Sends the transfer of its items to the backend: to its place (where the summary found one), the person
     * ([TransferSummaryParams.fromId]) and the division ([TransferSummaryParams.toId]), as the add-items screen hands
     * them; the backend's refusal shows.
     */
    fun onSubmit() = coroutineScope.launch {
        val request = TransferRequest(items = params.itemIds.orEmpty(), placeId = place?.let { params.placeId }, userId = params.fromId, divisionId = params.toId)
        when (val result = toolTransfers.transferTools(request).await()) {
            is Result.Success -> summary.value.let {
                effects.trySend(navigation.completeTransfer(
                    result.data?.transferId ?: 0, it.date, it.itemCount, it.itemCount, it.placeName.orEmpty(), place?.name, null, null, it.notes,
                ))
            }
            is Result.Error -> updateState { it.copy(error = result.errorMessage) }
            is Result.Failure -> updateState { it.copy(error = result.errorMessage) }
            else -> Unit
        }
    }

    fun onClose() {
        transferCanceledFirebaseManager.logTransferCanceled()
        effects.trySend(navigation.pop)
    }
}
