package databinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding

/** The edit text row's views (edit_text_layout), as EditTextRowFactory binds them. */
class EditTextRowBinding(
    private val rootView: LinearLayout,
    val editTextValue: AppCompatEditText,
) : ViewBinding {
    override fun getRoot() = rootView
}
