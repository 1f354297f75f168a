package permissions

import android.Manifest
import android.os.Build

/** The names of the permissions that the screens ask for. */
object PermissionStrings {
    /** The device's images: READ_MEDIA_IMAGES from Android 13 on, external storage before. */
    fun storage(): String =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
}
