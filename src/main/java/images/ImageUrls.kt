package images

import android.widget.ImageView
import enums.ImageLoader

/** Shows the image at [url] in [view] once it is loaded. */
fun loadImageUrl(view: ImageView, url: String) {
    ImageLoader.load(view, url)
}
