package ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import coil.imageLoader
import coil.request.ImageRequest

/** The user's picture: their initials on a plain disc, until the picture at its address is loaded in their place. */
class ProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setUserInitials(initials: String) {
        text = initials
    }

    fun setProfileImage(url: String) {
        contentDescription = url
        if (url.isNotEmpty()) context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target { background = it; text = "" }.build())
    }
}
