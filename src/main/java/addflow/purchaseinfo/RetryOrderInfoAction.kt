/*
 * Lets the user pick and upload a new order information image or clear the current one. invoke
 * refreshes the state, then sends a pick-image view effect whose callbacks upload in a coroutine
 * on the ViewModel and store the returned URL, or reset the URL and label.
 */
package addflow.purchaseinfo

import imagepicker.LaunchUtils
import app.core.Result
import app.core.UrlPatterns
import kotlinx.coroutines.launch

class RetryOrderInfoAction(private val viewModel: PurchaseInfoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshState()
        // A null file name is ignored. The progress flag shows during the upload and is hidden
        // after both branches.
        fun onOrderInfoImageUpload(fileName: String?) {
            fileName?.let {
                viewModel.launch {
                    viewModel.viewState.orderInfoProgressVisible = true
                    when (val result =
                        viewModel.imageUploader.upload(
                            viewModel.imageRepository.createImagePart(it)
                        ).await()) {
                        is Result.Success -> {
                            // The raw URL goes into purchaseInfo and its normalized form into the
                            // view state; refreshState then switches the label to change. A
                            // success without a URL changes nothing.
                            result.data.url?.let {
                                viewModel.purchaseInfo =
                                    viewModel.purchaseInfo.copy(orderInfoUrl = it)
                                viewModel.viewState.orderInfoUrl =
                                    UrlPatterns.normalizeUrl(it)
                                viewModel.refreshState()
                            }
                        }
                        else -> viewModel.showLoadError()
                    }
                    viewModel.viewState.orderInfoProgressVisible = false
                }
            }
        }

        // The clear callback exists only when purchaseInfo holds a non-null, non-empty order info
        // URL.
        val onClearOrderInfoImage = if (viewModel.purchaseInfo.orderInfoUrl.isNullOrEmpty()) {
            null
        } else {
            { onClearOrderInfoImage() }
        }

        viewModel.sendViewEffect(
            LaunchUtils.pickImage(
                onImageResult = ::onOrderInfoImageUpload,
                onClear = onClearOrderInfoImage,
                allowCamera = true
            )
        )
    }

    /**
     * Sets the label directly; with the URL now null it matches what refreshState would give.
     */
    private fun onClearOrderInfoImage() {
        viewModel.purchaseInfo = viewModel.purchaseInfo.copy(orderInfoUrl = null)
        viewModel.viewState.orderInfoUrl = null
        viewModel.viewState.changeOrderInfoString =
            viewModel.resourceProvider.getString(R.string.action_add)
    }
}
