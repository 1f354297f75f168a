package onekey.addflow.claimownership

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a tracker's claim starts with (its QR scan's answer); nothing in the build reads one yet. The add-item form's
 * navigator hands it to the claim's screen as an argument.
 */
@Parcelize
class ClaimOwnershipParams : Parcelable
