package onekey.addflow.claimownership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.data.primitive.Mpbid

/**
 * What a tracker's claim starts with (its QR scan's answer). The tool-id scanner gives a registered tool's [mpbid]. The add-item form's
 * navigator hands it to the claim's screen as an argument; the claim flow's navigator reads a scanned tracker's [tagId].
 */
@Parcelize
class ClaimOwnershipParams(val mpbid: Mpbid? = null, val tagId: String? = null, val itemId: Int? = null, val claimKey: String? = null) : Parcelable {
    /** A tracker's claim as its QR scan gives it: the tag's device and the text scanned (the tag). */
    constructor(toolId: Mpbid?, isTracker: Boolean, resultString: String?) : this(toolId, resultString)

    /** The same, with the key that claims the tag. */
    constructor(claimKey: String, linkCode: Mpbid, isTracker: Boolean, resultString: String?) : this(linkCode, resultString, claimKey = claimKey)

    /** The same claim for the item of [itemId], as the tracking tag's attachment hands it on. */
    fun withDeviceId(itemId: Int?) = withItemId(this, itemId)

    companion object {
        /** The same claim for the item of [itemId]. */
        fun withItemId(params: ClaimOwnershipParams, itemId: Int?) = ClaimOwnershipParams(params.mpbid, params.tagId, itemId, params.claimKey)
    }
}
