package onekey.tracker.data

import com.squareup.moshi.Json
import onekey.data.primitive.Mpbid
import tracker.OwnershipStatus

/**
 * The backend's answer on a tracking tag's ownership: the tag's device ([c], by its mpbid), the key that claims it
 * ([d], while it can be claimed), the inventory item that owns it ([e]) and its status ([f]).
 */
class OwnershipStatusTrackingTagResponse(
    val mpbid: String,
    @Json(name = "claimKey") val d: String? = null,
    @Json(name = "deviceId") val e: Long? = null,
    @Json(name = "ownershipStatus") val f: OwnershipStatus? = null,
) {
    val c: Mpbid get() = Mpbid(mpbid)

    /** [f], under the name that the tracking tag's QR scan reads. */
    val ownershipStatus: OwnershipStatus? get() = f

    /** [d], under the name that the tracking tag's QR scan reads. */
    val claimKey: String? get() = d
}
