package effects

import android.Manifest
import android.os.Build

/** The grants that the photo picker needs: read media images from Android 13 (TIRAMISU) on, external storage read below it. */
object PhotoPermissions {
    val names: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
