package app.effects

import effects.ViewEffect

/** Asks the screen to request [permissions]; the answer comes back as a [PermissionResult]. */
open class PermissionAction(val permissions: Array<String>, val requestCode: Int) : ViewEffect

/** The user's answer to a permission request. */
class PermissionResult(val requestCode: Int, val permissions: Array<out String>, val grantResults: IntArray)
