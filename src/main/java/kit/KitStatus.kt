package kit

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kitlabels.formatKitLabel

/** [formatKitLabel] under the name that the transfer's item search calls: an item's kit line. */
fun getKitStatusForDisplay(kitId: Long?, kitNumber: String?, kitName: String?, canReturnTools: Boolean, resourceProvider: ResourceProvider) =
    formatKitLabel(kitId, kitNumber, kitName, canReturnTools, resourceProvider)
