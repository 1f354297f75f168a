/*
 * Asks the view model to emit an image picker effect for the order info image. The request
 * includes the view model's click handler and a callback for going to settings. It also includes a
 * reset action, but only when orderInfoUrl holds text that is not blank.
 */
package app.purchase.details

import app.ui.imagepicker.ImagePickerRequest
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel

class OrderInfoEffect(
    private val viewModel: PurchaseInformationViewModel
) : () -> Unit {
    override fun invoke() {
        val provider = viewModel.resourceProvider
        viewModel.effect(
            ImagePickerRequest(
                resourceProvider = provider,
                onImagePickerClient = viewModel.onOrderInfoClick,
                // Offer a reset only when an order info image is already set
                resetPurchaseInfo =
                if (!viewModel.purchaseInfo.orderInfoUrl.isNullOrBlank()) {
                    ResetPurchaseInfoAction(
                        viewModel
                    )
                } else {
                    // A null URL, or one made only of whitespace, counts as unset here, so the
                    // request gets null instead of a reset action.
                    null
                },
                askToNavigateToSetting = AskToNavigateToSettingsCallback(viewModel)
            ).build()
        )
    }
}
