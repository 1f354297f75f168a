package views

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ProfileRowBinding
import extensions.lazyViewBinding
import onekey.shared.ui.CircularProfileImage
import viewbinding.LazyViewBinding

/**
 *
 * Lazily inflates the profile row when called.
 * Also provides functions to change name and profile image inside the view.
 *
 */
class ProfileRow(
    context: Context,
) : ConstraintLayout(context) {

    /**
     *
     * Represents a lazily inflated profile row view.
     *
     */
    private val bindingLazy: LazyViewBinding<ProfileRowBinding> = lazyViewBinding {
        // This runs on first access of binding only. Later calls reuse the same row, so the layout
        // is added to this view once.
        val view = LayoutInflater.from(this@ProfileRow.context)
            .inflate(R.layout.profile_layout, this@ProfileRow, false)
        this@ProfileRow.addView(view)

        val profileImage: CircularProfileImage? = view.findViewById(R.id.profile_image)
        // This holds the first missing view in check order, profile image before full name.
        var missingId: Int
        if (profileImage == null) {
            missingId = R.id.profile_image
        } else {
            val fullName: TextView? = view.findViewById(R.id.full_name)
            if (fullName == null) {
                missingId = R.id.full_name
            } else {
                // A binding is returned only when both views are found. Otherwise the code falls
                // through to the throw below.
                return@lazyViewBinding ProfileRowBinding(view as ConstraintLayout, profileImage, fullName)
            }
        }
        val missingId2: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingId2")
    }

    /**
     *
     * Returns the [ProfileRowBinding] instance, inflating it on first access.
     *
     * @return [ProfileRowBinding]
     *
     */
    private val binding: ProfileRowBinding
        get() = bindingLazy.value

    /**
     * The first call to either setter inflates the row.
     */
    fun setFullName(name: String) {
        binding.fullName.text = name
    }

    fun setProfileImage(image: String) {
        binding.profileImage.setProfileImage(image)
    }
}
