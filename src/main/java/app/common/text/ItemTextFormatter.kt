package app.common.text

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import java.text.DateFormat
import java.util.Date

/** Texts that an item's row shows. */
object ItemTextFormatter {

    /**
     * Who holds the item and since when, or nothing while no hand-over time is known. The holder's
     * type and the return permission don't change the text.
     */
    fun formatStatus(timestamp: Date?, holderName: String?, holderType: Int?, showReturn: Boolean, resources: ResourceProvider): String {
        if (timestamp == null) return ""
        return resources.getString(R.string.item_status_held_since, holderName ?: "", DateFormat.getDateInstance().format(timestamp))
    }
}
