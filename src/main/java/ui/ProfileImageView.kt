package ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import coil.imageLoader
import coil.request.ImageRequest

/**
 * The user's picture: their initials on a plain disc, until the picture at its address is loaded in their place; an
 * empty address (a removed picture) shows the disc and the initials again.
 */
class ProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val disc = background
    private var initials = ""
    private var url = ""

    fun setUserInitials(initials: String) {
        this.initials = initials
        if (background === disc) text = initials
    }

    fun setProfileImage(url: String) {
        contentDescription = url
        if (url == this.url) return
        this.url = url
        background = disc
        text = initials
        if (url.isNotEmpty()) context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target { if (this.url == url) { background = it; text = "" } }.build())
    }
}
