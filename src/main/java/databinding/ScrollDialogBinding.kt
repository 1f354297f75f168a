package databinding

import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** View binding of layout scroll_dialog: its scrolling root, close icon and close button. */
class ScrollDialogBinding(
    private val rootView: ScrollView,
    val imageView: AppCompatImageView,
    val button: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}
