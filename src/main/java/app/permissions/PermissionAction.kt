package app.permissions

import android.Manifest

/** The permission requests that the scanners send ([app.effects.PermissionAction]). */
sealed class PermissionAction(permissions: Array<String>, requestCode: Int) :
    app.effects.PermissionAction(permissions, requestCode) {

    /** The serial number scanner's camera. */
    object Scan : PermissionAction(arrayOf(Manifest.permission.CAMERA), 1504)
}
