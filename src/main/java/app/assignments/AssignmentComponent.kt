package app.assignments

import app.devicedetail.ItemDetailEventBus
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.KitRepository

/** What the assignment actions work with: the screen's effects, its texts, the kits and the kits' links. */
interface AssignmentComponent {
    val effects: ItemDetailEventBus
    val resourceProvider: ResourceProvider
    val kitRepository: KitRepository
    val kitLinks: KitLinks
}

/** The kits linked to the assignment, by their arm ids. */
fun interface KitLinks {
    fun unlinkKits(kitArmIds: List<Int>)
}
