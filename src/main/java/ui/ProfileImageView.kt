package ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The user's picture: their initials on a plain disc; the picture's address is kept, not fetched. */
class ProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setUserInitials(initials: String) {
        text = initials
    }

    fun setProfileImage(url: String) {
        contentDescription = url
    }
}
