/*
 * Handles the crop activity's result. On RESULT_OK it reads UCrop's output Uri from the result
 * intent and passes its path to onPathSelected, skipping that step if the intent, Uri or path is
 * null. onDismiss runs afterwards in every case, including cancellation.
 */
package app.ui.imagepicker

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.yalantis.ucrop.UCrop

class CropResultHandler(
    private val onDismiss: () -> Unit,
    private val onPathSelected: (String) -> (Unit),
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)?.run {
                path?.let(onPathSelected)
            }
        }

        onDismiss()
    }
}
