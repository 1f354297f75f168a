package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dtw_rundown_torque, as the build tools would generate it. */
class DtwRundownTorqueBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvValue: TextView,
    val seekBar: SeekBar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its views go into [parent] (the component), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DtwRundownTorqueBinding {
            inflater.inflate(R.layout.dtw_rundown_torque, parent, attachToParent)
            return DtwRundownTorqueBinding(parent, parent.findViewById(R.id.tvTitle)!!, parent.findViewById(R.id.tvValue)!!, parent.findViewById(R.id.seekBar)!!)
        }
    }
}
