package app.picker

import app.nav.core.NavigationEffect
import photos.PhotoUtils

/**
 * The device's file picker ([PhotoUtils.pickImage]) as the pending uploads open it; [onPicked] gets the picked file's
 * URI, or null. The picker hands the file over itself, so it asks for no storage permission.
 */
@Suppress("UNUSED_PARAMETER")
fun imagePickerEffect(onPicked: (String?) -> Unit, needsStorage: Boolean): NavigationEffect =
    PhotoUtils.pickImage(onPicked)
