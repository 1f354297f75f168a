/*
 * Builds the image picker modal and uploads the image the user picks. In selectBlock, picking a
 * URL launches a coroutine in the injected scope. That coroutine sends an upload message and runs
 * onImageSelected, which uploads the file and waits for the result. It then sends a LoadState
 * effect and reports either the new URL or an error dialog. The file callback offers a dialog that
 * opens app settings, and the remove entry appears only when onDelete is given.
 */
package photos.component

import alertdialog.DialogFactory
import app.camera.ImageRepo
import app.core.ImageFileHelper
import app.core.Result
import app.navigation3.AppSettingsFactory
import app.ui.components.ColorPalette
import app.ui.imagepicker.ImagePickerItem
import app.ui.imagepicker.ImagePickerModal
import app.ui.imagepicker.ImagePickerModalState
import effects.LoadState
import app.wi.nav.ViewEffect
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.base.photos.R

class ImageHandlerComponent(
    private val imageRepository: ImageRepo,
    private val uploadService: ImageFileHelper,
    private val resourceProvider: ResourceProvider,
    private val scope: CoroutineScope,
    private val navigation: AppSettingsFactory,
) {
    /**
     * Created once per component and reused for both a Success without a URL and a Failure result,
     * so those two cases show the same generic upload-failed dialog.
     */
    private val errorMessage = DialogFactory.create(
        resourceProvider,
        resourceProvider.getString(R.string.image_upload_failed),
    )

    internal suspend fun onImageSelected(
        selectedUrl: String,
        onUrlSelected: (urlValue: String) -> Unit,
        effect: (ViewEffect) -> Unit
    ) {
        val fileToUpload = uploadService.createImagePart(selectedUrl)
        val eventualUrl = imageRepository.upload(fileToUpload)

        // The result is awaited before any effect is sent, so the LoadState effect below follows
        // the finished upload whatever its outcome.
        val url = eventualUrl.await()
        effect(LoadState.ProgressMessageType)
        // An Error result shows its own message in a newly built dialog, while a Failure reuses
        // the shared generic dialog.
        when (url) {
            is Result.Success -> {
                val imageUrl = url.data.url
                // A Success whose data has a null url shows the error dialog instead of handing
                // null to the caller.
                if (imageUrl != null) {
                    onUrlSelected(imageUrl)
                } else {
                    effect(errorMessage)
                }
            }
            is Result.Error -> effect(
                DialogFactory.create(
                    resourceProvider,
                    url.message,
                )
            )
            is Result.Failure -> effect(errorMessage)
        }
    }

    /**
     * A null selectedUrl does nothing. The dropdown list is empty when onDelete is null and
     * otherwise holds one remove item that calls it.
     */
    fun selectBlock(
        onDelete: (() -> Unit)?,
        onUrlSelected: (urlValue: String) -> Unit,
        effect: (ViewEffect) -> Unit
    ): ImagePickerModalState =
        ImagePickerModal(
            resourceProvider = resourceProvider,
            imageUrl = { selectedUrl ->
                selectedUrl?.let { urlToUpload ->
                    scope.launch {
                        // Runs inside the launched coroutine, so the upload message is sent before
                        // onImageSelected suspends on the upload.
                        val _label = resourceProvider.getString(R.string.upload_image)
                        effect(LoadState.TextMessage(label = _label))
                        onImageSelected(selectedUrl = urlToUpload,
                            onUrlSelected, effect)
                    }
                }
            },
            // Offers a dialog that leads the user to the app settings.
            imageFile = {
                effect(
                    DialogFactory.createSettingsDialog(resourceProvider) {
                        // Sent only when the settings dialog's action is triggered, through the
                        // same effect callback as the dialog itself.
                        effect(navigation.getAppSettings())
                    }
                )
            },
            title = resourceProvider.getString(R.string.image_picker_title),
            dropDownItems = onDelete?.let { listOf(
                ImagePickerItem(
                    label = resourceProvider.getString(R.string.remove_image),
                    color = ColorPalette.paletteColor1,
                    action = { onDelete() },
                )) } ?: emptyList(),
        ).build()
}
