package app.ui.imagepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** [ImagePickerEffectBuilder] under the parameter names that the order information passes. */
typealias ImagePickerRequest = ImagePickerEffectBuilder

/**
 * The sheet that picks an image: a photo taken or picked from the device's gallery, cropped, goes to
 * [onImagePickerClient] as a file address; Remove image runs [resetPurchaseInfo], offered only when
 * it is given. [askToNavigateToSetting] is what a denied permission leads to.
 */
class ImagePickerEffectBuilder(
    private val resourceProvider: ResourceProvider,
    private val onImagePickerClient: (String?) -> Unit,
    private val resetPurchaseInfo: (() -> Unit)?,
    private val askToNavigateToSetting: () -> Unit,
) {
    fun build(): ImagePickerBottomSheet = object : ImagePickerBottomSheet {
        override val removeOnHide = true
        override val containerColor = Color.White

        @Composable
        override fun ColumnScope.Content(onDismiss: () -> Unit) {
            // A photo taken or picked from the gallery is cropped, and the cropped file goes on.
            val config = CameraPickerConfig(onPathSelected = { onImagePickerClient("file:$it") }, onPermissionDenied = askToNavigateToSetting)
            OpenCameraRow(config, onDismiss)
            ImagePickerSheet(config, onDismiss)
            resetPurchaseInfo?.let { reset -> Row(resourceProvider.getString(R.string.remove_image)) { onDismiss(); reset() } }
        }
    }

    @Composable
    private fun Row(text: String, onClick: () -> Unit) =
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
