/*
 * Copies the purchase state with the itemization progress indicator switched on and every other
 * field unchanged.
 */
package app.purchase.details

class ItemizationUrlReset : PurchaseInformationUpdate {
    override fun invoke(scope: PurchaseInformationState): PurchaseInformationState =
        scope.copy(itemizationProgressIndicatorEnabled = true)
}
