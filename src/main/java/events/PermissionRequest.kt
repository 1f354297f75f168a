package events

import android.Manifest
import app.effects.PermissionAction

/** A device permission that a screen asks for; its answer comes back under [requestCode]. */
sealed class PermissionRequest(permission: String, requestCode: Int) : PermissionAction(arrayOf(permission), requestCode) {
    object ReadContacts : PermissionRequest(Manifest.permission.READ_CONTACTS, 1)
    object WriteContacts : PermissionRequest(Manifest.permission.WRITE_CONTACTS, 2)
}
