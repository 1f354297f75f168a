/*
 * Lets the user pick and upload a new itemization image or clear the current one. invoke sends a
 * pick-image view effect whose callbacks later either upload in a coroutine on the ViewModel and
 * store the URL, or reset the URL and label.
 */
package addflow.purchaseinfo

import imagepicker.LaunchUtils
import app.core.Result
import app.core.UrlPatterns
import kotlinx.coroutines.launch

class RetryItemizationAction(private val viewModel: PurchaseInfoViewModel) : () -> Unit {
    override fun invoke() {
        // A null file name is ignored. The progress flag shows during the upload and is hidden
        // after both branches.
        fun onItemizationImageUpload(fileName: String?) {
            fileName?.let {
                viewModel.launch {
                    viewModel.viewState.itemizationProgressVisible = true
                    when (val result =
                        viewModel.imageUploader.upload(viewModel.imageRepository.createImagePart(it))
                            .await()) {
                        is Result.Success -> {
                            // The raw URL goes into purchaseInfo and its normalized form into the
                            // view state; refreshState then switches the label to change. A
                            // success without a URL changes nothing.
                            result.data.url?.let {
                                viewModel.purchaseInfo =
                                    viewModel.purchaseInfo.copy(itemizationUrl = it)
                                viewModel.viewState.itemizationUrl =
                                    UrlPatterns.normalizeUrl(it)
                                viewModel.refreshState()
                            }
                        }
                        else -> viewModel.showLoadError()
                    }
                    viewModel.viewState.itemizationProgressVisible = false
                }
            }
        }

        // The clear callback exists only when purchaseInfo holds a non-null, non-empty itemization
        // URL.
        val onClearItemizationImage = if(viewModel.purchaseInfo.itemizationUrl.isNullOrEmpty()) {
            null
        } else {
            { onClearItemizationImage() }
        }

        viewModel.sendViewEffect(
            LaunchUtils.pickImage(
                onImageResult = ::onItemizationImageUpload,
                onClear = onClearItemizationImage,
                allowCamera = true
            )
        )

        viewModel.refreshState()
    }

    /**
     * Sets the label directly; with the URL now null it matches what refreshState would give.
     */
    private fun onClearItemizationImage() {
        viewModel.purchaseInfo = viewModel.purchaseInfo.copy(itemizationUrl = null)
        viewModel.viewState.itemizationUrl = null
        viewModel.viewState.changeItemizationString =
            viewModel.resourceProvider.getString(R.string.action_add)
    }
}
