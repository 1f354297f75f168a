package app.purchase.details

/**
 * A null URL means nothing is attached, and the table then shows a placeholder row with retry.
 */
data class PurchaseInformationState(
    val itemizationButtonValue: String,
    val itemizationUrl: String?,
    val locationValue: String?,
    val locationVisible: Boolean,
    val orderInfoUrl: String?,
    val orderInfoButtonValue: String,
    val purchaseDateValue: String?,
    val purchaseValue: String?,
    val orderInformationProgressIndicatorEnabled: Boolean,
    val itemizationProgressIndicatorEnabled: Boolean,
    val newPurchaseInformationEnabled: Boolean
) {
    /** [purchaseDateValue], as the new purchase table reads it. */
    val purchaseDate: String? get() = purchaseDateValue

    /** [locationValue], as the new purchase table reads it. */
    val purchaseLocation: String? get() = locationValue
}
