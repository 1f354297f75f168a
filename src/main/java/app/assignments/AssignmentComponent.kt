package app.assignments

import app.devicedetail.ItemDetailEventBus
import app.effect.ViewEffect
import app.inventory.dao.InventoryItemDetails
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.KitRepository

/** What the assignment actions work with: the screen's effects, its texts, the kits and the kits' links. */
interface AssignmentComponent {
    val effects: ItemDetailEventBus
    val resourceProvider: ResourceProvider
    val kitRepository: KitRepository
    val kitLinks: KitLinks
    val repository: AssignmentActions
}

/** Makes the assignment's action for an item found by what was looked up. */
fun interface AssignmentActions {
    fun toAssignmentAction(item: InventoryItemDetails, lookUp: String): ViewEffect
}

/** The kits linked to the assignment, by their arm ids. */
fun interface KitLinks {
    fun unlinkKits(kitArmIds: List<Int>)
}
