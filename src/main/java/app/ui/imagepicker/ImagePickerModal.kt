package app.ui.imagepicker

import com.ralvalia.onekey.core.util.resources.ResourceProvider

/**
 * The image picker as a modal: [imageUrl] takes the chosen image's address (null when none was
 * chosen), [imageFile] runs when the pictures may not be read, [dropDownItems] are the rows under
 * the [title].
 */
class ImagePickerModal(
    private val resourceProvider: ResourceProvider,
    private val imageUrl: (String?) -> Unit,
    private val imageFile: () -> Unit,
    private val title: String,
    private val dropDownItems: List<ImagePickerItem>,
) {
    fun build() = ImagePickerModalState(title, dropDownItems, imageUrl, imageFile)
}

/** What a screen shows for an [ImagePickerModal] and the calls that it answers with. */
data class ImagePickerModalState(
    val title: String,
    val dropDownItems: List<ImagePickerItem>,
    val onImageSelected: (String?) -> Unit,
    val onPermissionDenied: () -> Unit,
)
