/*
 * Uploads the image at the given URI through the view model's analytics call and suspends until
 * the result arrives. The order information progress indicator is switched off next. A success
 * that carries a URL is then copied into purchaseInfo as orderInfoUrl, and the state is updated.
 * Any failure ends in the confirm dialog.
 */
package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel
import kotlinx.coroutines.CoroutineScope
import app.core.ImageFileHelper
import app.core.Result

// Uploads the picked image and stores the returned URL as the order info URL
class OrderInfoImageUpload(
    private val viewModel: PurchaseInformationViewModel,
    private val imageUri: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = with(viewModel) {
            val response = analytics.uploadImage(ImageFileHelper.createImagePart(imageUri)).await()
            setState {
                // This runs whatever the outcome, so the spinner never stays on after the upload
                // returns.
                copy(orderInformationProgressIndicatorEnabled = false)
            }
            response
        }
        when (result) {
            is Result.Success -> {
                val imageUrl = result.data.url
                if (imageUrl != null) {
                    viewModel.purchaseInfo = viewModel.purchaseInfo.copy(orderInfoUrl = imageUrl)
                    viewModel.updateState()
                } else {
                    // A success whose URL is null is handled the same way as a failure.
                    viewModel.showConfirmDialog()
                }
            }
            else -> viewModel.showConfirmDialog()
        }
    }
}
