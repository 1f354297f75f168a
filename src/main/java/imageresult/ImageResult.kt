package imageresult

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An image that an image screen hands back: its address, and whether it is the itemization (else the order's). */
@Parcelize
data class ImageResult(val imageUrl: String?, val isItemization: Boolean) : Parcelable
