/*
 * Sends the image at the given URI through the view model's analytics upload call and waits for
 * the result. The itemization progress indicator is then turned off. A success that carries a
 * non-null URL replaces purchaseInfo with a copy holding that URL and refreshes the state. A
 * failure, or a success without a URL, shows the confirm dialog instead.
 */
package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel
import kotlinx.coroutines.CoroutineScope
import app.core.ImageFileHelper
import app.core.Result

// Uploads the picked image and stores the returned URL as the itemization URL
class ItemizationUrlUpload(
    private val viewModel: PurchaseInformationViewModel,
    private val imageUri: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = with(viewModel) {
            val response = (analytics.uploadImage(ImageFileHelper.createImagePart(imageUri)).await())
            setState {
                // The indicator is turned off before the result is checked, so it stops on a
                // failed upload as well.
                copy(itemizationProgressIndicatorEnabled = false)
            }
            response
        }
        when (result) {
            is Result.Success -> {
                val url = result.data.url
                if (url != null) {
                    viewModel.purchaseInfo = viewModel.purchaseInfo.copy(itemizationUrl = url)
                    viewModel.updateState()
                } else {
                    viewModel.showConfirmDialog()
                }
            }
            else -> viewModel.showConfirmDialog()
        }
    }
}
