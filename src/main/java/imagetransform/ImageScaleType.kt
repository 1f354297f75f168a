package imagetransform

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** How an image is scaled into its view before it is cropped. */
object ImageScaleType {
    @JvmField val CENTER_INSIDE: Transformation<Bitmap> = CenterInside()
}

/** Crops an image to the circle of a profile image (Glide's [CircleCrop]). */
typealias ImageOptionsTransform = CircleCrop
