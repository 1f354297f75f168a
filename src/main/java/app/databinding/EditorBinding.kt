/*
 * Binds the views of layout editor to typed fields. The companion's inflate inflates the layout,
 * looks up each view by its id and passes them, in constructor order, to one binding whose root is
 * the inflated view. Callers then reach the blade settings and the more-options controls through
 * the fields, with no further lookups.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The editor's views (layout `editor`): the blade settings, then the more-options panel with its input, slider and option buttons. */
class EditorBinding(
    private val rootView: View,
    val bladeConfigContainer: LinearLayout,
    val bladeTitle: TextView,
    val bladeToggle: SwitchCompat,
    val bladeLabelA: TextView,
    val bladeLabelB: TextView,
    val bladeValue: TextView,
    val bladeSliderText: TextView,
    val bladeSliderValue: TextView,
    val bladeSlider: SeekBar,
    val bladeRate: SeekBar,
    val moreOptionsBackground: LinearLayout,
    val moreOptionsContainer: LinearLayout,
    val inputField: EditText,
    val toggle: SwitchCompat,
    val slider: SeekBar,
    val primaryButton: Button,
    val secondaryButton: Button,
    val buttonA: Button,
    val buttonB: Button,
    val buttonC: Button,
    val buttonD: Button,
    val buttonE: Button,
) : ViewBinding {
    /**
     * Hands back the view that inflate got from the inflater, as ViewBinding requires.
     */
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): EditorBinding {
            val root = inflater.inflate(R.layout.editor, parent, attach)
            // A missing id fails here with a NullPointerException, and a view of the wrong type
            // fails with a ClassCastException where it is passed on.
            fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!
            // The arguments are positional, so their order must match the constructor's parameters
            // one for one.
            return EditorBinding(
                root, view(R.id.bladeConfigContainer), view(R.id.bladeTitle), view(R.id.bladeToggle),
                view(R.id.bladeLabelA), view(R.id.bladeLabelB), view(R.id.bladeValue), view(R.id.bladeSliderText),
                view(R.id.bladeSliderValue), view(R.id.bladeSlider), view(R.id.bladeRate),
                view(R.id.moreOptionsBackground), view(R.id.moreOptionsContainer), view(R.id.inputField),
                view(R.id.toggle), view(R.id.slider), view(R.id.primaryButton), view(R.id.secondaryButton),
                view(R.id.buttonA), view(R.id.buttonB), view(R.id.buttonC), view(R.id.buttonD), view(R.id.buttonE)
            )
        }
    }
}
