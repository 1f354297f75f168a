/*
 * Copies the purchase state with the order information progress indicator switched on and every
 * other field unchanged.
 */
package app.purchase.details

class OrderInfoImageReset : PurchaseInformationUpdate {
    override fun invoke(scope: PurchaseInformationState): PurchaseInformationState =
        scope.copy(orderInformationProgressIndicatorEnabled = true)
}
