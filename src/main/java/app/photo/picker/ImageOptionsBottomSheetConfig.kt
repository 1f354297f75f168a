/*
 * Holds image-picker callbacks and crop flags, and turns them into an ImagePickerSheet when a
 * bottom sheet is requested. createBottomSheet copies each field onto a fresh sheet, and a null
 * deleteBlock leads the sheet to hide its delete option.
 */
package app.photo.picker

import app.dialog.singleselect.SingleSelectBottomSheetProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

data class ImageOptionsBottomSheetConfig(
    val imageSelectedBlock: (String) -> Unit,
    val deleteBlock: (() -> Unit)?,
    val enableCircleMask: Boolean,
    val allowFreeTransform: Boolean
): SingleSelectBottomSheetProvider {
    override fun createBottomSheet(): BottomSheetDialogFragment {
        return ImagePickerSheet().apply {
            imageSelectedCallback = imageSelectedBlock
            deleteCallback = deleteBlock
            // The qualified this is needed because inside apply the bare names refer to the
            // sheet's own properties of the same name.
            enableCircleMask = this@ImageOptionsBottomSheetConfig.enableCircleMask
            allowFreeTransform = this@ImageOptionsBottomSheetConfig.allowFreeTransform
        }
    }
}
