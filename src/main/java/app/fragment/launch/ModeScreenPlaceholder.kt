package app.fragment.launch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.util4.BindingArgsFragment
import mode.ModeAddress2

/**
 * Placeholder for a screen of a mode's setup that no file holds: the route opens it with the mode under its
 * [BUNDLE_KEY], and it shows an empty view.
 */
abstract class ModeScreenPlaceholder : BindingArgsFragment<ViewBinding, ModeAddress2>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val root = FrameLayout(inflater.context)
        return ViewBinding { root }
    }

    override fun ViewBinding.addViewListeners() {}
}
