/*
 * Handles a tap on the itemization image. It normalizes the stored itemization URL and, when a URL
 * results, emits a navigation effect. The state's newPurchaseInformationEnabled flag chooses
 * between the new image view and the older dialog.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import com.fendetia.feature.item.detail.R
import com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview.PurchaseInfoImageViewParams
import app.core.UrlPatterns

class OnItemizationImageClicked(
    private val receiver: PurchaseInformationViewModel
) : () -> Unit {

    override fun invoke() {
        val url = UrlPatterns.normalizeUrl(receiver.purchaseInfo.itemizationUrl)
        val title = receiver.resourceProvider.getString(R.string.item_detail_view_itemization_image)
        // A null normalized URL means there is nothing to show, so no effect is emitted and the
        // tap does nothing.
        if (url != null) {
            val isNewPurchaseInformationEnabled = receiver.state.value.newPurchaseInformationEnabled
            val route =  when {
                isNewPurchaseInformationEnabled -> {
                    val parameters = PurchaseInfoImageViewParams(title, url, isItemization = true, PurchaseInfoResults.ImageView)
                    receiver.imageRouter.buildImageView(parameters)
                }
                else -> receiver.imageRouter.createDialog(url, title)
            }
            receiver.effect(route)
        }
    }
}
