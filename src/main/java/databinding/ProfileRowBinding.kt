package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import onekey.shared.ui.CircularProfileImage

/** The profile row's views (layout `profile_layout`): the person's image and full name. */
class ProfileRowBinding(
    private val rootView: ConstraintLayout,
    val profileImage: CircularProfileImage,
    val fullName: TextView,
) : ViewBinding {
    override fun getRoot() = rootView
}
