package databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of layout main_screen: its root, the more-menu icon and the filter button. */
class MainScreenBinding(
    private val rootView: ConstraintLayout,
    val imageView: ImageView,
    val button: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
