/*
 * Copies the purchase state, replacing orderInfoUrl with the given value, which may be null.
 */
package app.purchase.details

class ImageResultReset(
    private val imageResult: String?
) : PurchaseInformationUpdate {
    override fun invoke(scope: PurchaseInformationState) = scope.copy(orderInfoUrl = imageResult)
}
