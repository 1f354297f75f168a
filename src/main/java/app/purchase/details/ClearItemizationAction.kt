/*
 * Sets the itemization URL in the view model's purchase info to null while keeping all other
 * fields. It then calls updateState after the assignment, so updateState sees the cleared value.
 */
package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel

internal class ClearItemizationAction(private val viewModel: PurchaseInformationViewModel) :
    Function0<Unit> {

    override operator fun invoke() {
        viewModel.purchaseInfo = viewModel.purchaseInfo.copy(itemizationUrl = null)
        viewModel.updateState()
    }

}
