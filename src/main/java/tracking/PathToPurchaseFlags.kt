package tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which ads pages to show: the one on tracking tags, the one on asset ID, or both. */
@Parcelize
data class PathToPurchaseFlags(val trackingTag: Boolean, val assetIdTag: Boolean) : Parcelable
