/*
 * Collects the self_tapping_screw layout's controls: a permutation label, and for both starting
 * speed and ramp up a title, a SeekBarComponent and a range label. inflate creates the tree and
 * forwards it to bind, which can also be called directly on a tree inflated elsewhere.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.SeekBarComponent

/** View binding of layout self_tapping_screw. */
class SelfTappingScrewBinding(
    private val rootView: View,
    val tvPermutation: TextView,
    val tvStartingSpeed: TextView,
    val sbStartingSpeed: SeekBarComponent,
    val tvStartingSpeedRange: TextView,
    val tvRampUp: TextView,
    val sbRampUp: SeekBarComponent,
    val tvRampUpRange: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The arguments follow the constructor's order, and any absent id throws through !!.
         */
        fun bind(view: View) = SelfTappingScrewBinding(
            view, view.findViewById<TextView>(R.id.tvPermutation)!!, view.findViewById<TextView>(R.id.tvStartingSpeed)!!, view.findViewById<SeekBarComponent>(R.id.sbStartingSpeed)!!,
            view.findViewById<TextView>(R.id.tvStartingSpeedRange)!!, view.findViewById<TextView>(R.id.tvRampUp)!!, view.findViewById<SeekBarComponent>(R.id.sbRampUp)!!,
            view.findViewById<TextView>(R.id.tvRampUpRange)!!,
        )

        /**
         * With attachToParent true, the tree handed to bind is parent, so the lookups search
         * parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.self_tapping_screw, parent, attachToParent))
    }
}
