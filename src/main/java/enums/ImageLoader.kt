package enums

import android.widget.ImageView
import coil.load

/** Loads an image from the web into a view through coil; a failed load leaves the view as it was. */
object ImageLoader {
    fun load(view: ImageView, url: String) {
        view.load(url)
    }

    /** [load], for a picture that may have no address (then the view is left as it was). */
    fun loadImage(view: ImageView, url: String?) {
        url?.let { load(view, it) }
    }
}
