/*
 * Inflates the day selector layout and finds its seven day check boxes by id; the private
 * constructor leaves inflate as the only way to get a binding.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout day_selector (`DaySelector`'s seven day boxes), as the build tools would generate it. */
class DaySelectorBinding private constructor(
    private val rootView: View,
    val sunday: CheckBox,
    val monday: CheckBox,
    val tuesday: CheckBox,
    val wednesday: CheckBox,
    val thursday: CheckBox,
    val friday: CheckBox,
    val saturday: CheckBox,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DaySelectorBinding {
            // Inflating with attach set to false still lets parent supply the layout params, and
            // the next line decides whether to add the view.
            val root = inflater.inflate(R.layout.day_selector, parent, false)
            // A null parent with attachToParent true adds nothing.
            if (attachToParent) parent?.addView(root)
            // Each !! throws NullPointerException if the inflated layout lacks that id.
            return DaySelectorBinding(
                root,
                root.findViewById(R.id.sunday)!!,
                root.findViewById(R.id.monday)!!,
                root.findViewById(R.id.tuesday)!!,
                root.findViewById(R.id.wednesday)!!,
                root.findViewById(R.id.thursday)!!,
                root.findViewById(R.id.friday)!!,
                root.findViewById(R.id.saturday)!!,
            )
        }
    }
}
