/*
 * Copies the purchase state with purchaseValue set to the given string exactly as it was passed
 * in.
 */
package app.purchase.details

class PurchaseValueChange(
    private val purchaseValue: String
) : PurchaseInformationUpdate {
    override fun invoke(scope: PurchaseInformationState): PurchaseInformationState =
        scope.copy(purchaseValue = purchaseValue)
}
