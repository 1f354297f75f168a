package onekey.data

import java.io.Serializable
import java.util.Date

/**
 * Serializable so instances can pass through Java serialization; every field is optional.
 */
data class PurchaseInfo(
    val location: String? = null,
    val purchaseValue: Double? = null,
    val itemizationUrl: String? = null,
    val orderInfoUrl: String? = null,
    val purchaseDate: Date? = null
) : Serializable
