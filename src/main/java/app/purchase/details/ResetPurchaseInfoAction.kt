/*
 * Sets only orderInfoUrl to null in the view model's purchase info and leaves the itemization URL
 * and all other fields as they were. It then calls updateState after the assignment.
 */
package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel

public class ResetPurchaseInfoAction(private val viewModel: PurchaseInformationViewModel) :
    Function0<Unit> {

    override operator fun invoke() {
        viewModel.purchaseInfo = viewModel.purchaseInfo.copy(orderInfoUrl = null)
        viewModel.updateState()
    }

}
