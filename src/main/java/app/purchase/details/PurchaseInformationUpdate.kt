package app.purchase.details

/** A change of the purchase information screen's state, which its view model posts (setState, postSetStateMessage). */
interface PurchaseInformationUpdate : (PurchaseInformationState) -> PurchaseInformationState
