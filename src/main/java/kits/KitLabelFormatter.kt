package kits

import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** [formatKitLabel] under the name that the place inventory list calls: the kit's number while [showKitNumber], else only that it is in a kit. */
object KitLabelFormatter {
    fun formatKitLabel(kitId: Long?, kitNumber: String?, kitName: String?, showKitNumber: Boolean, resourceProvider: ResourceProvider): String =
        kitlabels.formatKitLabel(kitId, kitNumber, kitName, !showKitNumber, resourceProvider)
}
