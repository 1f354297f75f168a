package onekey.addflow.claimownership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.data.primitive.Mpbid

/**
 * What a tracker's claim starts with (its QR scan's answer); nothing in the build reads one yet. The tool-id scanner gives a registered tool's [mpbid]. The add-item form's
 * navigator hands it to the claim's screen as an argument.
 */
@Parcelize
class ClaimOwnershipParams(val mpbid: Mpbid? = null) : Parcelable
