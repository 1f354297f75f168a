/*
 * Turns a person's inventory items into display rows, a title and a screen state for one list
 * filter. The filter picks which repository stream is observed and which title is set in init.
 * Each emission from that stream launches onItemsTransformation, which maps the summaries into
 * InventoryItemDetails, posts them to itemsLiveData, and then updates the item count and screen
 * state in viewState. A new emission cancels the job started for the previous one. Clicking a row
 * sends a navigation effect to the item detail destination.
 */
package onekey.people.inventorylist

import androidx.lifecycle.map
import app.common.text.ItemTextFormatter
import delegates.unsafeLazy
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.onekey.core.di.modules.CoroutineScope2
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.dao.ItemSummary
import rolepermissions.RolePermissions

class PersonInventoryListViewModel(
    coroutineScope: CoroutineScope2,
    private val inventoryRepository: InventoryItemDao,
    val navigation: ItemDetailDestination,
    private val resourceProvider: ResourceProvider,
    private val accountPermissions: RolePermissions,
    private val filterType: ItemDetailArgs,
    private val personId: Long
) : ActivityAwareViewModel<InventoryViewState>(coroutineScope) {


    /**
     * Holds the latest details list, written through postValue from onItemsTransformation, so it
     * can be set from a background coroutine.
     */
    val itemsLiveData = MutableLiveData2<List<InventoryItemDetails>>()

    /**
     * Job of the transformation for the most recent emission; stays null until the first list
     * arrives.
     */
    private var itemsJob: Job? = null

    // Each emitted list is passed on unchanged while the item details and view state are rebuilt in the background.
    val inventoryItemTransformation = unsafeLazy {
        when(filterType){
            ItemDetailArgs.CHECKED_OUT -> inventoryRepository.observeItems(personId)
            ItemDetailArgs.NEEDS_ATTENTION -> inventoryRepository.observeItemsForProduct(personId)
        }.map {
            // Cancelling before launching leaves only the newest list's run active; cancellation
            // is cooperative, so an older run stops at its await in the screen-state step.
            itemsJob?.cancel()
            itemsJob = launch{ onItemsTransformation(it) }
            it
        }
    }

    /**
     * Declared before the init block, so it already exists when init assigns titleId.
     */
    override val viewState = ViewStateImpl()

    init {
        // Replaces the checked-out default set in ViewStateImpl; NEEDS_ATTENTION switches it to
        // the needs-attention string.
        viewState.titleId = when (filterType) {
            ItemDetailArgs.CHECKED_OUT -> R.string.checked_out_cool_tools
            ItemDetailArgs.NEEDS_ATTENTION -> R.string.needs_attention
        }
    }

    /**
     * The return permission is read once per list, so every row's status text uses the same flag.
     */
    internal suspend fun onItemsTransformation(items: List<ItemSummary>) {
        val showReturn = accountPermissions.canReturnTools()
        val resourceProvider = resourceProvider

        val details = items.map { item ->

            val holderName = item.holderName

            // Example: title "Drill" with subtitle "A12" picks the name-and-serial format; "Drill"
            // with a null or blank subtitle picks the title format; a null or blank title falls
            // back to the serial-number format.
            val titleResId = when {
                !item.title.isNullOrBlank() && !item.subtitle.isNullOrBlank() -> R.string.format_item_name_serial_number
                !item.title.isNullOrBlank() -> R.string.format_item_title
                else -> R.string.format_serial_number
            }
            // Example: "Drill" and "A12" give "Drill | A12"; a blank subtitle leaves "Drill"; a
            // null title gives "".
            val titleText = item.title?.let { title ->
                item.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle -> "$title | $subtitle" } ?: title
            } ?: ""

            val iconResourceId = if (item.isActive) R.drawable.ic_check_white_24dp else R.drawable.ic_can_sync_black_24dp
            // Nullable fields become "" or 0 with matching has-flags, so a null quantity and a
            // quantity of 0 both give hasQuantity false; notesEmpty is always the inverse of
            // hasNotes.
            InventoryItemDetails(
                id = item.id,
                titleResId = titleResId,
                title = titleText,
                reference = item.toolNumber,
                code = item.code ?: "",
                hasCode = !item.code.isNullOrEmpty(),
                description = item.description ?: "",
                hasDescription = !item.description.isNullOrEmpty(),
                notes = item.notes ?: "",
                hasNotes = !item.notes.isNullOrEmpty(),
                icon = iconResourceId,
                notesEmpty = item.notes.isNullOrEmpty(),
                quantity = item.quantity ?: 0,
                hasQuantity = (item.quantity ?: 0) != 0,
                hasTimeStamp = item.timestamp != null,
                statusText = ItemTextFormatter.formatStatus(
                    item.timestamp,
                    holderName,
                    item.holderType,
                    showReturn,
                    resourceProvider
                )
            )
        }
        // The list is posted before the count and screen state change, so rows can appear before
        // the state that describes them.
        itemsLiveData.postValue(details)

        viewState.itemCount = details.size

        // Checked in order: an empty needs-attention list shows NEEDS_ATTENTION without checking
        // sync; otherwise a last-sync timestamp of 0 gives NO_SYNC even when rows exist; then an
        // empty list gives NO_ITEMS, and anything else EMPTY.
        viewState.screenState = when {
            filterType == ItemDetailArgs.NEEDS_ATTENTION && details.isEmpty() -> PeopleScreenState.NEEDS_ATTENTION
            // Suspends until the repository reports the last sync time; this is the method's only
            // suspension point.
            inventoryRepository.lastSyncTimestamp().await() == 0L -> PeopleScreenState.NO_SYNC
            details.isEmpty() -> PeopleScreenState.NO_ITEMS
            else -> PeopleScreenState.EMPTY
        }
    }

    /** A row's item opens its detail. */
    fun onItemClicked(item: CrewItemDetail) = sendViewEffect(navigation.itemDetail(item.id))

    /**
     * Injected contract that turns a filter and a person id into a ViewModelProvider factory.
     */
    interface ViewModelFactory : ViewModelFactoryBase<PersonInventoryListViewModel> {
        fun createViewModel(filterType: ItemDetailArgs, personId: Long): PersonInventoryListViewModelFactory
    }

    /**
     * Each property is delegated to OBVS with its starting value.
     */
    inner class ViewStateImpl : InventoryViewState {
        override var titleId by OBVS(R.string.checked_out_cool_tools)

        override var screenState: PeopleScreenState by OBVS(PeopleScreenState.EMPTY)

        var itemCount by OBVS(0)
    }
}
