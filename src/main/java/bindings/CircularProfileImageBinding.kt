package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The circular profile image's views (layout `circular_profile_image`): the image and the initials over it. */
class CircularProfileImageBinding(
    private val rootView: ConstraintLayout,
    val profile: AppCompatImageView,
    val tvInitials: AppCompatTextView,
) : ViewBinding {
    override fun getRoot() = rootView
}
