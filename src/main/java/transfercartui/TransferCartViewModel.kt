package transfercartui

import app.core.Result
import app.divisions.data.DivisionRepository
import app.places.local.PlacesInventoryItems
import app.places.local.PlacesRepository
import app.places.local.TransferInventoryItem
import app.results.Results
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.TransferCartSelectedItemsResult
import formatting.fullName
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.places.data.TransferRequest
import onekey.places.transfer.cart.TransferCartNavigation
import onekey.places.transfer.cart.TransferCartParams
import onekey.places.transfer.confirmation.TransferConfirmationParams
import onekey.tooltransfers.repo.ToolTransfers
import person.model.PersonRepository
import scopes.ViewModelCoroutineScope

/** What the cart shows: its items, where they go, and why the last transfer failed. */
data class TransferCartState(
    val items: List<TransferInventoryItem> = emptyList(),
    val placeId: Int? = null,
    val placeName: String? = null,
    val personId: Long? = null,
    val personName: String? = null,
    val divisionId: Long? = null,
    val divisionName: String? = null,
    val error: String? = null,
) {
    /** A transfer needs items; the backend says what else it needs. */
    val canTransfer: Boolean get() = items.isNotEmpty()
}

/**
 * The transfer's cart: the items picked on the transfer list, the place, person and division that
 * they go to, and the transfer itself, which the backend makes. A made transfer moves the items to
 * the list's selection and opens the confirmation.
 */
class TransferCartViewModel(
    coroutineScope: ViewModelCoroutineScope,
    private val placesInventoryItems: PlacesInventoryItems,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val divisions: DivisionRepository,
    private val toolTransfers: ToolTransfers,
    private val results: Results,
    private val navigation: TransferCartNavigation,
    params: TransferCartParams?,
    private val resultKey: TransferCartSelectedItemsResult,
) : MviViewModel<TransferCartState>(coroutineScope, TransferCartState()) {

    init {
        val ids = params?.allSelectedItems.orEmpty().toList()
        coroutineScope.launch {
            val items = placesInventoryItems.getItemSummariesByIds(ids)
            setState { copy(items = items) }
        }
    }

    /** A place picked in the place picker; its -1 (the picked place deselected) leaves none. */
    suspend fun selectPlace(placeId: Int) {
        if (placeId == UNASSIGNED.toInt()) return setState { copy(placeId = null, placeName = null) }
        val name = places.loadPlace(placeId)?.name
        setState { copy(placeId = placeId, placeName = name) }
    }

    /** A person picked in the person picker; its Unassigned (-1) leaves none. */
    suspend fun selectPerson(personId: Long) {
        if (personId == UNASSIGNED) return setState { copy(personId = null, personName = null) }
        val name = persons.getPersonById(personId).await().fullName()
        setState { copy(personId = personId, personName = name) }
    }

    suspend fun selectDivision(divisionId: Long) {
        val name = divisions.getDivisionById(divisionId).await()?.divisionName
        setState { copy(divisionId = divisionId, divisionName = name) }
    }

    fun onPlaceClicked() = effect(navigation.getPlaceList())

    fun onPersonClicked() = effect(navigation.getPersonList())

    fun onDivisionClicked() = effect(navigation.getSearchableDivisionList())

    fun onTransferClicked() = withState {
        val ids = items.map { it.id }
        val request = TransferRequest(items = ids, placeId = placeId, userId = personId, divisionId = divisionId)
        when (val result = toolTransfers.transferTools(request).await()) {
            is Result.Success -> {
                results.setResult(resultKey, emptySet())
                val transfer = TransferConfirmationParams(
                    result.data?.transferId ?: 0, items.map { it.itemDescription.orEmpty() }, placeId, personId, divisionId,
                )
                effect(navigation.navigateToConfirmation(transfer))
            }
            is Result.Error -> setState { copy(error = result.errorMessage) }
            is Result.Failure -> setState { copy(error = result.errorMessage) }
            else -> Unit
        }
    }

    private companion object {
        /** The id that the pickers hand back for no one or no place. */
        const val UNASSIGNED = -1L
    }
}
