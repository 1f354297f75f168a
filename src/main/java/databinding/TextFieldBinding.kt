package databinding

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBinding

/** The text field's views (text_field_layout), as views.BaseTextField binds them. */
class TextFieldBinding(private val rootView: TextInputLayout, val textField: TextInputEditText) : ViewBinding {
    override fun getRoot() = rootView
}
