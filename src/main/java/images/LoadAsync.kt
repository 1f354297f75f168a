package images

import android.widget.ImageView

/** Loads the image at [url] into the view ([enums.ImageLoader]). */
fun ImageView.loadAsync(url: String) = enums.ImageLoader.load(this, url)
