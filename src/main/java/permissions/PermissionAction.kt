package permissions

import android.Manifest

/** The permission requests of the places' screens; a screen's answer comes back under the request's code. */
sealed class PermissionAction(permissions: Array<String>, requestCode: Int) : app.effects.PermissionAction(permissions, requestCode) {

    /** The audit summary's report, written to the app's downloads before it is shared. */
    object SendInventoryShare : PermissionAction(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), RequestType.SEND_INVENTORY_SHARE.requestCode)

    /** The request codes that the screens' answers come back under. */
    enum class RequestType(val requestCode: Int) {
        SEND_INVENTORY_SHARE(1505),
    }
}
