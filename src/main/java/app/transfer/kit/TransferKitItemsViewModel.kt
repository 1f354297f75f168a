/*
 * Backs the kit-items transfer screen. It builds a paged stream of the kit's item groups that
 * follows the current filters. It also keeps the screen state's kit name, its formatted daily,
 * weekly and monthly rates, and the button title in step with two repository streams. The kit
 * stream fills the name and rates. The item stream stores the item ids in kitIds and chooses the
 * button label from params.buttonVisibility. Both streams are launched once from init and push
 * their changes through setState copies.
 */
package app.transfer.kit

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.filters.FilterOptionsStore
import app.inventory.dao.SortedGroupedItemQuery
import app.results.Results
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kits.KitRepository
import kotlinx.coroutines.flow.*
import mvi.MviViewModel
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.transfer.transferkititems.TransferKitItemsParams
import settings.AppSettingsStore
import java.text.NumberFormat

/**
 * All five state strings start as the add_items text and are replaced as the kit and item streams
 * emit.
 */
class TransferKitItemsViewModel(
    appSettingsStore: AppSettingsStore,
    private val inventoryRepository: InventoryItemDao,
    kitRepository: KitRepository,
    val navigator: TransferKitItemsNavigator,
    private val resourceProvider: ResourceProvider,
    filterOptionsStore: FilterOptionsStore,
    internal val results: Results,
    internal val params: TransferKitItemsParams,
) : MviViewModel<TransferKitItemsState>(
    appSettingsStore,
    initialState = TransferKitItemsState(
        resourceProvider.getString(R.string.add_items),
        resourceProvider.getString(R.string.add_items),
        resourceProvider.getString(R.string.add_items),
        resourceProvider.getString(R.string.add_items),
        resourceProvider.getString(R.string.add_items)
    )
) {
    /** The group of the kit's items that the kit's button opens; none is picked on this screen. */
    val itemSummary: InventoryItemGroupSummary? = null

    /**
     * True for both add-to-list modes; only HIDE_BUTTON hides the button.
     */
    val showButton = params.buttonVisibility != ButtonVisibility.HIDE_BUTTON
    /**
     * Set on every emission of the item stream in init; reading it before the first emission
     * throws, since a lateinit property has no default.
     */
    internal lateinit var kitIds: List<Long>
    /**
     * On each filter update, transformLatest cancels the previous pager and starts a new one, so
     * the pages always follow the newest filters. The filter's kit list is overwritten with just
     * params.kitId, which confines the results to this kit.
     */
    val kitItemsFlow =
        MutableStateFlow(
            filterOptionsStore.observeInventoryFilterUpdates()
                .transformLatest { filters ->
                    val groupIds = filters.copy(kitIds = listOf(params.kitId))
                    // Loads 20 group summaries per page; the pager calls this factory lambda
                    // whenever it needs a new paging source.
                    val pageFlow = Pager(PagingConfig(pageSize = 20)) {
                        inventoryRepository.pagedGroupSummaries(
                            SortedGroupedItemQuery(
                                filterOptions = groupIds
                            )
                        )
                    }.flow

                    emitAll(pageFlow)
                })

    init {
        kitRepository.observeKit(params.kitId).onEach { kit ->
            val dailyValue =
                kit?.dailyRate?.toDouble()?.let {
                    // Formats with the default locale, so 12.5 becomes "$12.50" in a US locale; a
                    // null kit or rate gives an empty string instead.
                    NumberFormat.getCurrencyInstance()
                        .format(it)
                } ?: ""
            val weeklyValue =
                kit?.weeklyRate?.toDouble()?.let {
                    NumberFormat.getCurrencyInstance()
                        .format(it)
                } ?: ""
            val monthlyValue =
                kit?.monthlyRate?.toDouble()?.let {
                    NumberFormat.getCurrencyInstance()
                        .format(it)
                } ?: ""
            // If the kit is null or unnamed, this stays null so the screen applies its own fallback.
            val kitName =
                kit?.name

            setState {
                copy(
                    kitName = kitName,
                    kitDailyRateValue = dailyValue,
                    kitWeeklyRateValue = weeklyValue,
                    kitMonthlyRateValue = monthlyValue
                )
            }
        }.launchIn(appSettingsStore)

        inventoryRepository.observeItemsByGroup(params.kitId).onEach { items ->
            kitIds = items.map { it.id }
            // The count is passed both to choose the plural form and as the format argument, so 1
            // item and 3 items get different wording with the number filled in. HIDE_BUTTON still
            // sets the add_items text even though the button is hidden.
            val buttonTitle = when (params.buttonVisibility) {
                ButtonVisibility.ADD_TO_CHECK_IN_LIST -> resourceProvider.getQuantityString(
                    R.plurals.kit_btn_to_in,
                    kitIds.size,
                    kitIds.size
                )

                ButtonVisibility.ADD_TO_CHECK_OUT_LIST -> resourceProvider.getQuantityString(
                    R.plurals.kit_btn_to_out,
                    kitIds.size,
                    kitIds.size
                )

                ButtonVisibility.HIDE_BUTTON -> resourceProvider.getString(
                    R.string.add_items
                )
            }

            setState {
                copy(
                    kitButtonName = buttonTitle
                )
            }
        }
            .launchIn(appSettingsStore)
    }
}
