package onekey.data

import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Serializable so instances can pass through Java serialization, and Parcelable for a screen's arguments; every
 * field is optional.
 */
@Parcelize
data class PurchaseInfo(
    val location: String? = null,
    val purchaseValue: Double? = null,
    val itemizationUrl: String? = null,
    val orderInfoUrl: String? = null,
    val purchaseDate: Date? = null
) : Serializable, Parcelable
