/*
 * Binds the views of permutation_choice. There are title and speed-optimization texts, then high
 * speed, low speed and ramp-up groups, each with a label, a SeekBarComponent and a range text. A
 * kickback label and radio group follow. inflate passes its result to bind, so both entry points
 * use the same lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.SeekBarComponent

/** View binding of layout permutation_choice. */
class PermutationChoiceBinding(
    private val rootView: View,
    val tvPermutation: TextView,
    val tvSpeedOptimization: TextView,
    val tvHighSpeed: TextView,
    val sbHighSpeed: SeekBarComponent,
    val tvHighSpeedRange: TextView,
    val tvLowSpeed: TextView,
    val sbLowSpeed: SeekBarComponent,
    val tvLowSpeedRange: TextView,
    val tvRampUp: TextView,
    val sbRampUp: SeekBarComponent,
    val tvRampUpRange: TextView,
    val tvKickback: TextView,
    val rgKickback: RadioGroup,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * bind inflates nothing, so it accepts any view that contains these thirteen ids; the
         * first missing id throws through !!. Nine of the arguments are TextViews and three are
         * SeekBarComponents, so the order must follow the constructor exactly.
         */
        fun bind(view: View) = PermutationChoiceBinding(
            view, view.findViewById<TextView>(R.id.tvPermutation)!!, view.findViewById<TextView>(R.id.tvSpeedOptimization)!!, view.findViewById<TextView>(R.id.tvHighSpeed)!!,
            view.findViewById<SeekBarComponent>(R.id.sbHighSpeed)!!, view.findViewById<TextView>(R.id.tvHighSpeedRange)!!, view.findViewById<TextView>(R.id.tvLowSpeed)!!,
            view.findViewById<SeekBarComponent>(R.id.sbLowSpeed)!!, view.findViewById<TextView>(R.id.tvLowSpeedRange)!!, view.findViewById<TextView>(R.id.tvRampUp)!!,
            view.findViewById<SeekBarComponent>(R.id.sbRampUp)!!, view.findViewById<TextView>(R.id.tvRampUpRange)!!, view.findViewById<TextView>(R.id.tvKickback)!!,
            view.findViewById<RadioGroup>(R.id.rgKickback)!!,
        )

        /**
         * bind searches under whatever inflate returns. When attachToParent is true and a parent
         * is given, that is the parent, which then also becomes the binding's root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.permutation_choice, parent, attachToParent))
    }
}
