package kitlabels

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/**
 * The kit line of an item that belongs to a kit: its number and name, or only that it is in a kit
 * when the role can't view kits ([canReturnTools]); empty for an item in no kit.
 */
fun formatKitLabel(kitId: Long?, kitNumber: String?, kitName: String?, canReturnTools: Boolean, resources: ResourceProvider): String =
    when {
        kitId == null -> ""
        canReturnTools -> resources.getString(R.string.part_of_a_kit)
        else -> resources.getString(R.string.kit_x, listOfNotNull(kitNumber, kitName).joinToString(" "))
    }

/** The item types' labels, under the name that the transfer's items screen calls. */
object InventoryTypes {
    /** [formatKitLabel]. */
    fun getKitInformationWithViewKitNumbers(kitId: Long?, kitNumber: String?, kitName: String?, canReturnTools: Boolean, resources: ResourceProvider) =
        formatKitLabel(kitId, kitNumber, kitName, canReturnTools, resources)
}
