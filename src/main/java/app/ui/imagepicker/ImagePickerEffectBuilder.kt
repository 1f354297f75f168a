package app.ui.imagepicker

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import photos.PhotoUtils

/** [ImagePickerEffectBuilder] under the parameter names that the order information passes. */
typealias ImagePickerRequest = ImagePickerEffectBuilder

/**
 * The sheet that picks an image: a photo from the device's gallery, copied into the app's cache, goes
 * to [onImagePickerClient] as a file address; Remove image runs [resetPurchaseInfo], offered only when
 * it is given. [askToNavigateToSetting] is what a denied permission leads to (the gallery needs none).
 */
class ImagePickerEffectBuilder(
    private val resourceProvider: ResourceProvider,
    private val onImagePickerClient: (String?) -> Unit,
    private val resetPurchaseInfo: (() -> Unit)?,
    askToNavigateToSetting: () -> Unit,
) {
    fun build(): ImagePickerBottomSheet = object : ImagePickerBottomSheet {
        override val removeOnHide = true
        override val containerColor = Color.White

        @Composable
        override fun ColumnScope.Content(onDismiss: () -> Unit) {
            val context = LocalContext.current
            val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                val path = uri?.let { PhotoUtils(context).resolve(it.toString()) }
                onDismiss()
                path?.let { onImagePickerClient("file:$it") }
            }
            Row(resourceProvider.getString(R.string.select_from_gallery)) { gallery.launch("image/*") }
            resetPurchaseInfo?.let { reset -> Row(resourceProvider.getString(R.string.remove_image)) { onDismiss(); reset() } }
        }
    }

    @Composable
    private fun Row(text: String, onClick: () -> Unit) =
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
