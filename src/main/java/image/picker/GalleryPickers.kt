package image.picker

import androidx.fragment.app.Fragment

/** The gallery picker, as the image picker sheet opens it. */
object GalleryPicker {
    /** Opens the gallery for [fragment] (its answer under request 9), or asks first for the images' permission. */
    fun getPickImage(fragment: Fragment) = fragment.requestImagePick()
}
