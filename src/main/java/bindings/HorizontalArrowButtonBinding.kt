package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of layout horizontal_arrow_button. */
class HorizontalArrowButtonBinding(
    private val rootView: LinearLayout,
    val container: LinearLayout,
    val ivRightArrow: ImageView,
    val buttonLabelTextView: TextView,
    val buttonValueTextView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The right arrow, under the name that the company screen reads. */
    val arrow: ImageView get() = ivRightArrow
}
