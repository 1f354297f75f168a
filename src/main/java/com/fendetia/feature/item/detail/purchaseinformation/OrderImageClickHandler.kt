/*
 * Opens the order image on tap: the order URL is normalized, and a non-null result goes to the
 * image view screen when newPurchaseInformationEnabled is set, or to a dialog otherwise.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview.PurchaseInfoImageViewParams
import app.core.UrlPatterns

class OrderImageClickHandler(
    private val receiver: PurchaseInformationViewModel,
) : () -> Unit {
    override fun invoke() {
        val urlPattern = UrlPatterns.queryParamPattern
        val orderInfoUrl = UrlPatterns.normalizeUrl(receiver.purchaseInfo.orderInfoUrl)
        val title = receiver.resourceProvider.getString(R.string.edit_order_image)
        if (orderInfoUrl != null) {
            if (receiver.state.value.newPurchaseInformationEnabled) {
                // Passing the ImageView key lets the image view answer on the result slot
                // PurchaseInformationFragment listens to.
                receiver.effect(receiver.imageRouter.buildImageView(PurchaseInfoImageViewParams(title, orderInfoUrl, false, PurchaseInfoResults.ImageView)))
            } else {
                receiver.effect(receiver.imageRouter.createDialog(orderInfoUrl, title))
            }
        }
    }
}
