/*
 * Starts a gallery image pick from a fragment when the media permission that fits the running
 * Android version is granted. Otherwise it passes the fragment and the Images permission action to
 * a separate call.
 */
package image.picker

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import permissions.PermissionAction
import z1.a_2

val pickImageIntent: Intent =
    Intent(Intent.ACTION_PICK).setDataAndType(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        "image/*"
    )

fun Fragment.requestImagePick() {
    // From API 33 on, Android uses READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE for reading
    // images.
    val permission = if (Build.VERSION.SDK_INT >= 33) {
        "android.permission.READ_MEDIA_IMAGES"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }

    if (a_2.a(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // The pick result comes back to this fragment's activity-result callback with request code
        // 9.
        startActivityForResult(pickImageIntent, 9)
    } else {
        w4_2.p(this, PermissionAction.Images)
    }
}
