package images

import android.widget.ImageView
import enums.ImageLoader

/** Shows the image at [url] in [view] once it is loaded. */
fun loadImageUrl(view: ImageView, url: String) {
    ImageLoader.load(view, url)
}

/** [loadImageUrl] as the place inventory list calls it. */
fun ImageView.load(url: String) = loadImageUrl(this, url)

/** [loadImageUrl] as the place edit calls it. */
fun ImageView.loadImage(url: String) = loadImageUrl(this, url)
