/*
 * Copies the view model's purchaseInfo with purchaseValue parsed from the text, or null if it does
 * not parse.
 */
package addflow.purchaseinfo

class OrderDetailUpdater(private val fragment: PurchaseFragment) : (String) -> Unit {
    override fun invoke(detail: String) {
        val viewModel = fragment.viewModel
        viewModel.purchaseInfo = viewModel.purchaseInfo.copy(purchaseValue = detail.toDoubleOrNull())
    }
}
