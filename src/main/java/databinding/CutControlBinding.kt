/*
 * Binds the saw's cut_control layout: the max speed and trigger ramp-up settings through
 * SetupSettingBinding, and the cut brake switch. All three are resolved while the binding is
 * constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout cut_control, the saw's custom cut control. */
class CutControlBinding(private val rootView: View) : ViewBinding {
    val maxSpeed = SetupSettingBinding.bind(rootView, R.id.maxSpeed)
    val swCutBrake: SwitchCompat = rootView.findViewById(R.id.swCutBrake)!!
    val triggerRampUp = SetupSettingBinding.bind(rootView, R.id.triggerRampUp)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without attaching and adds the view to parent afterwards, so rootView is always
         * the layout's own root and never the parent. attachToParent with a null parent adds
         * nothing.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CutControlBinding(inflater.inflate(R.layout.cut_control, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
