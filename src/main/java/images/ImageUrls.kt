package images

import android.widget.ImageView
import coil.load

/** Shows the image at [url] in [view] once it is loaded. */
fun loadImageUrl(view: ImageView, url: String) {
    view.load(url)
}
