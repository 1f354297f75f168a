package onekey.people.audit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import app.places.local.PlacesInventoryItems
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import coroutines.CoroutineScope2
import kotlinx.coroutines.flow.first
import onekey.inventory.dao.InventoryItemDao
import onekey.places.data.PlacesInventoryItem

/**
 * A person's audit at a place ([params]): the person's items that the place holds, each found by a tap (its
 * ListClickListener) or by the barcode scanner, which opens with those found and answers those that it finds; the
 * summary opens with the items found and those not.
 */
class PersonalAuditScanViewModel(
    coroutineScope: CoroutineScope2,
    private val inventory: InventoryItemDao,
    private val placesInventoryItems: PlacesInventoryItems,
    private val navigation: PersonalAuditScanNavigation,
    private val params: PersonalAuditScanParams,
) : ActivityAwareViewModel<PersonalAuditScanViewModel.PersonalAuditScanViewState>(coroutineScope) {

    override val viewState = PersonalAuditScanViewState()

    /** The person's items at the place when the audit began. */
    private var entries: List<PlacesInventoryItem>? = null

    /** The ids of the items found, in the order they were found. */
    val selection = linkedSetOf<Long>()

    private val mutableRows = MutableLiveData<List<Pair<PlacesInventoryItem, Boolean>>>()

    /** The audit's items, each with whether it was found. */
    val rows: LiveData<List<Pair<PlacesInventoryItem, Boolean>>> get() = mutableRows

    override suspend fun onResume() {
        if (entries == null) {
            val personsItems = inventory.observeItems(params.personId).asFlow().first().map { it.id }.toSet()
            entries = placesInventoryItems.observePlaceItems(params.placeId.toInt()).asFlow().first().filter { it.id in personsItems }
        }
        updateState()
        updateActions()
    }

    /** The scanner opens with the person, the place and the items found so far. */
    fun onScanClicked() = sendViewEffect(navigation.barcodeScanner(params.personId, params.placeId, LinkedHashSet(selection)))

    /** What the scanner found: those of the audit's items are found. */
    fun onItemsScanned(itemIds: Set<Long>) {
        entries.orEmpty().map { it.id.toLong() }.filterTo(selection) { it in itemIds }
        updateState()
        updateActions()
    }

    fun onSummaryClicked() {
        val ids = entries.orEmpty().map { it.id.toLong() }
        sendViewEffect(navigation.summary(SummaryParams(params.personId, params.placeId, params.personName,
            ids.filter { it in selection }, ids.filterNot { it in selection })))
    }

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    /** The rows again, after the selection changed. */
    fun updateState() = mutableRows.postValue(entries.orEmpty().map { it to (it.id.toLong() in selection) })

    /** How many of the audit's items were found, which the screen shows above its actions. */
    fun updateActions() {
        viewState.itemCount = entries.orEmpty().size
        viewState.foundCount = entries.orEmpty().count { it.id.toLong() in selection }
    }

    inner class PersonalAuditScanViewState : BaseViewModel.ViewState {
        var foundCount: Int by ObservableViewState(0)
        var itemCount: Int by ObservableViewState(0)
    }

    fun interface Source {
        fun create(params: PersonalAuditScanParams): ViewModelProvider.Factory
    }
}
