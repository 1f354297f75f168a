package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** View binding of layout password_entry_field: the field, its show/hide toggle and the rules' marks and texts. */
class PasswordEntryFieldBinding(
    private val rootView: LinearLayout,
    val tilPassword: TextInputLayout,
    val etPassword: TextInputEditText,
    val llPasswordCriteria: LinearLayout,
    val ivLetterCriteria: ImageView,
    val tvLetterCriteria: TextView,
    val ivNumberCriteria: ImageView,
    val tvNumberCriteria: TextView,
    val ivLengthCriteria: ImageView,
    val tvLengthCriteria: TextView,
    val ivTogglePassword: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The password's edit text ([etPassword]). */
    val editText: TextInputEditText get() = etPassword
}
