/*
 * Looks up hole_saw's views while the binding is being constructed: three text views, plus three
 * setting rows wrapped by SetupSettingBinding.bind with each row's id. Property initializers run
 * in declaration order, so a missing id fails inside the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout hole_saw, the Gen 3 drill's hole saw setup. */
class HoleSawBinding(private val rootView: View) : ViewBinding {
    val tvPermutation: TextView = rootView.findViewById(R.id.tvPermutation)!!
    val tvSpeedMode: TextView = rootView.findViewById(R.id.tvSpeedMode)!!
    val highSpeed = SetupSettingBinding.bind(rootView, R.id.highSpeed)
    val lowSpeed = SetupSettingBinding.bind(rootView, R.id.lowSpeed)
    val tvSpeedOptimization: TextView = rootView.findViewById(R.id.tvSpeedOptimization)!!
    val triggerRampUp = SetupSettingBinding.bind(rootView, R.id.triggerRampUp)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating with attach false keeps the returned view the hole_saw root itself. addView
         * then attaches it only when attachToParent is true and parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HoleSawBinding(inflater.inflate(R.layout.hole_saw, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
