package y9

import android.widget.ImageView
import enums.ImageLoader

/**
 * The image loader, under the shrunk names that the audit's scan calls: [d] is the loader, [Request.f] the image's
 * address, [Request.d] and [Request.a] the pictures shown while it loads and when it can't, [Request.b] its view.
 */
object r_2 {
    fun d() = this

    fun f(url: String?) = Request(url)

    /** A picture from the app's drawable [drawableRes]. */
    fun e(drawableRes: Int) = Request(null).d(drawableRes)

    class Request(private val url: String?) {
        private var placeholder = 0
        private var centerCrop = false

        /** The size that the image is shown at ([Size.a]). */
        val b = Size()

        class Size {
            var width = 0
                private set
            var height = 0
                private set

            fun a(width: Int, height: Int) {
                this.width = width
                this.height = height
            }
        }

        /** The image fills its view, cropped in the centre. */
        fun c() = apply { centerCrop = true }

        fun d(placeholder: Int) = apply { this.placeholder = placeholder }

        /** The same picture shows when the image can't be loaded, as the placeholder does. */
        fun a(error: Int) = apply { if (placeholder == 0) placeholder = error }

        /** [d], [a] and [b], under the names that the transfer's scan calls. */
        fun placeholder(placeholder: Int) = d(placeholder)
        fun error(error: Int) = a(error)
        fun into(view: ImageView) = b(view)

        fun b(view: ImageView) {
            if (centerCrop) view.scaleType = ImageView.ScaleType.CENTER_CROP
            if (b.width > 0) view.layoutParams?.let { it.width = b.width; it.height = b.height }
            if (placeholder != 0) view.setImageResource(placeholder)
            url?.let { ImageLoader.load(view, it) }
        }
    }
}
