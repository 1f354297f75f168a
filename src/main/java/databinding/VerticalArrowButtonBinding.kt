package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** View binding of layout vertical_arrow_button; the last argument is the layout's orientation code as the view hands it on. */
class VerticalArrowButtonBinding(
    private val rootView: LinearLayout,
    val container: LinearLayout,
    val ivRightArrow: ImageView,
    val llContainer: LinearLayout,
    val tvLabel: AppCompatTextView,
    val tvValue: AppCompatTextView,
    orientationCode: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
