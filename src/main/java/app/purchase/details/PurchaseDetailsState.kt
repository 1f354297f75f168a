/*
 * Gives the purchase information state second names for its views: each property reads one field
 * of PurchaseInformationState and holds no state of its own, so any change to the underlying field
 * shows through its alias at once.
 */
package app.purchase.details

/** The purchase information screen's state under the names that its views read. */
typealias PurchaseDetailsState = PurchaseInformationState

val PurchaseInformationState.isPurchaseDetailsUiEnabled: Boolean get() = newPurchaseInformationEnabled
val PurchaseInformationState.isLocationFieldVisible: Boolean get() = locationVisible
val PurchaseInformationState.amountValue: String? get() = purchaseValue
val PurchaseInformationState.orderInformationImage: String? get() = orderInfoUrl
val PurchaseInformationState.isOrderInformationImageLoading: Boolean get() = orderInformationProgressIndicatorEnabled
val PurchaseInformationState.orderInformationText: String get() = orderInfoButtonValue
val PurchaseInformationState.itemizationImage: String? get() = itemizationUrl
val PurchaseInformationState.isItemizationImageLoading: Boolean get() = itemizationProgressIndicatorEnabled
val PurchaseInformationState.itemizationText: String get() = itemizationButtonValue
