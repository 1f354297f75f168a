package kits

import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** [formatKitLabel] under the name that the place inventory list calls. */
object KitLabelFormatter {
    fun formatKitLabel(kitId: Long?, kitNumber: String?, kitName: String?, showKitNumber: Boolean, resourceProvider: ResourceProvider): String =
        kitlabels.formatKitLabel(kitId, kitNumber, kitName, showKitNumber, resourceProvider)
}
