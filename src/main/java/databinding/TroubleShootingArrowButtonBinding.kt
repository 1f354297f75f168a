/*
 * inflate creates the trouble_shooting_arrow_button layout, adds it to parent only when asked, and
 * binds its label and check-mark image.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout trouble_shooting_arrow_button: its label and its check-mark image. */
class TroubleShootingArrowButtonBinding(
    private val rootView: View,
    val label: TextView,
    val ivCheckMarks: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TroubleShootingArrowButtonBinding {
            // Inflating with false and then adding by hand means getRoot is the button's own view,
            // not parent, whichever way attachToParent is set.
            val view = inflater.inflate(R.layout.trouble_shooting_arrow_button, parent, false)
            if (attachToParent) parent?.addView(view)
            // Both lookups run on the button's own view and throw through !! if an id is absent.
            return TroubleShootingArrowButtonBinding(view, view.findViewById<TextView>(R.id.label)!!, view.findViewById<ImageView>(R.id.ivCheckMarks)!!)
        }
    }
}
