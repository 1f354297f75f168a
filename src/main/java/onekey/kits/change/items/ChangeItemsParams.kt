package onekey.kits.change.items

import java.io.Serializable

/**
 * What the change-items screen opens with: the kit, the screen's title, and whether going back pops the
 * screen (else it finishes its activity). The kit's items are the group under the kit's id.
 */
data class ChangeItemsParams(val kitId: Long, val title: String, val popBackStack: Boolean) : Serializable {
    val groupId: Long get() = kitId
}
