/*
 * Copies the view model's purchaseInfo with its location replaced by the given text.
 */
package addflow.purchaseinfo

class OrderNameUpdater(private val fragment: PurchaseFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val viewModel = fragment.viewModel
        viewModel.purchaseInfo = viewModel.purchaseInfo.copy(location = name)
    }
}
