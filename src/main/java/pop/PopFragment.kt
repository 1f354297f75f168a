package pop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.util4.BaseBindingFragment

/** Placeholder: the screen that a profile edit's pop route (`ModeScreenFactory.getPopRoute`) pushes. No file holds it: it opens empty. */
class PopFragment : BaseBindingFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val root = FrameLayout(inflater.context)
        return ViewBinding { root }
    }

    override fun ViewBinding.addViewListeners() {}
}
