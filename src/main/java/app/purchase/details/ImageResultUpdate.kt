/*
 * Copies the purchase state with itemizationUrl set to the given URL, which may be null.
 */
package app.purchase.details

class ImageResultUpdate(
    private val imageUrl: String?
) : PurchaseInformationUpdate {
    override fun invoke(scope: PurchaseInformationState): PurchaseInformationState =
        scope.copy(itemizationUrl = imageUrl)
}
