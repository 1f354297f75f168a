package permissions

import android.Manifest

/** The permission requests of the places' screens and the image picker; a screen's answer comes back under the request's code. */
sealed class PermissionAction(permissions: Array<String>, requestCode: Int) : app.effects.PermissionAction(permissions, requestCode) {

    /** The audit summary's report, written to the app's downloads before it is shared. */
    object SendInventoryShare : PermissionAction(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RequestType.SEND_INVENTORY_SHARE.requestCode)

    /** The gallery's images, for the image picker. */
    object Images : PermissionAction(arrayOf(PermissionStrings.storage()), RequestType.STORAGE.requestCode)

    /** The camera and the images, for a photo that the image picker takes. */
    object CameraPermission : PermissionAction(arrayOf(Manifest.permission.CAMERA, PermissionStrings.storage()), RequestType.CAMERA.requestCode)

    /** The images, as the image picker's answers name the gallery's request. */
    object StoragePermission : PermissionAction(arrayOf(PermissionStrings.storage()), RequestType.STORAGE.requestCode)

    /** Coarse location, which shows the devices nearby. */
    object Coarse : PermissionAction(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), RequestType.LOCATION.requestCode)

    /** Precise location, with coarse location. */
    object Fine : PermissionAction(
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), RequestType.LOCATION.requestCode,
    )

    /** Location all the time, which tracks the tools in the background. */
    object Background : PermissionAction(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), RequestType.LOCATION.requestCode)

    /** Location, asked after the screen has explained why the devices nearby need it. */
    object Explain : PermissionAction(
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), RequestType.LOCATION.requestCode,
    )

    /** The request codes that the screens' answers come back under. */
    enum class RequestType(val requestCode: Int) {
        SEND_INVENTORY_SHARE(1505),
        CAMERA(1506),
        STORAGE(1507),
        LOCATION(1508),
    }
}
