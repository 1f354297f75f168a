package onekey.kits.audit

import androidx.lifecycle.ViewModel
import items.KitItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The kit's items in its audit and the ids of those ticked as found. */
class KitAuditViewModel : ViewModel() {
    var items: List<KitItem> = emptyList()
    val selectedIds = LinkedHashSet<Int>()

    /** Each item with whether it is ticked, as of the last [refreshItems]. */
    val shownItems = MutableStateFlow<List<Pair<KitItem, Boolean>>>(emptyList())

    /** How many items are ticked, as of the last [refreshSelection]. */
    val selectedCount = MutableStateFlow(0)

    fun refreshItems() {
        shownItems.value = items.map { it to (it.id in selectedIds) }
    }

    fun refreshSelection() {
        selectedCount.value = selectedIds.size
    }
}
