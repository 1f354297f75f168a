/*
 * Read-only view of the purchase info screen state, implemented by PurchaseInfoViewModel.ViewState
 * with observable mutable properties.
 */
package addflow.purchaseinfo

import app.viewmodel.BaseViewModel

interface PurchaseInfoViewStateContract: BaseViewModel.ViewState {

    val purchaseValue: String
    val changeItemizationString: String
    val userHasEditItemPermission: Boolean
    val orderInfoProgressVisible: Boolean
    val itemizationProgressVisible: Boolean
    val location: String
    val changeOrderInfoString: String
    val itemizationUrl: String?
    val orderInfoUrl: String?
    val purchaseDate: String
}
