package app.inventory.ui

import app.createitem.CreateItemFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.MviViewModel
import onekey.kits.data.KitFilterOptions
import scopes.ViewModelCoroutineScope
import java.util.Date

/** What the item's screen shows: the searched text and the selected date. */
data class InventoryItemUiState(val query: String = "", val selectedDate: Date? = null)

/** The date that the item's screen selected. */
class DateSelectedUpdate(val date: Date)

/** The item screen's actions: the item's edit screen over this one, and back. */
class InventoryItemActions(private val createItemFactory: CreateItemFragment.CreateItemFactory, private val itemId: Int) {
    fun add(): FragmentEffect = FragmentEffect { host -> host.addFragment(createItemFactory.create(itemId)) }

    val pop: FragmentEffect get() = ClearScreenStackAction()
}

/** Applies the screen's updates to its view model's state. */
object InventoryItemReducer {
    suspend fun update(viewModel: InventoryItemViewModel, update: DateSelectedUpdate) =
        viewModel.setState { copy(selectedDate = update.date) }
}

/** The view model of [InventoryItemScreen], for the item of its arguments. */
class InventoryItemViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val actionFactory: InventoryItemActions,
) : MviViewModel<InventoryItemUiState>(coroutineScope, InventoryItemUiState()) {

    /** The options of the current search. */
    val filterOptions = MutableStateFlow(KitFilterOptions())

    val uiReducer = InventoryItemReducer

    /** Searches for the text that [query] gives. */
    fun search(query: () -> String) = setState { copy(query = query()) }
}
