/*
 * Binds an already inflated cut_options view and exposes its header, its first and second
 * checkbox-input-slider groups, a value text with a third slider, the more-options header and
 * container, and further inputs, checks, sliders and buttons. bind does no inflating; it looks up
 * each view under the given root and hands all twenty-four to the constructor at once.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The custom cut's options (layout `cut_options`): its inputs and sliders, then the more-options panel. */
class CutOptionsBinding(
    private val rootView: View,
    val headerText: TextView,
    val firstCheck: CheckBox,
    val firstInput: EditText,
    val firstSlider: SeekBar,
    val secondCheck: CheckBox,
    val secondInput: EditText,
    val secondSlider: SeekBar,
    val valueView: TextView,
    val thirdSlider: SeekBar,
    val moreOptionsButton: ImageView,
    val moreOptionsTitle: TextView,
    val moreOptionsSubtitle: TextView,
    val moreOptionsProgress: SeekBar,
    val customCutMoreOptionsContainer: LinearLayout,
    val inputField: EditText,
    val selectedCheck: CheckBox,
    val toggleButton: Button,
    val secondaryButton: Button,
    val sliderBar: SeekBar,
    val optionButton1: Button,
    val optionButton2: Button,
    val optionButton3: Button,
    val optionButton4: Button,
    val optionButton5: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(root: View): CutOptionsBinding {
            // Infers each view's type from the constructor parameter it is passed to. A missing id
            // throws a NullPointerException here.
            fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!
            // The arguments are positional. Many neighbours share a type (seven Buttons, five
            // SeekBars, three EditTexts, three CheckBoxes), so a swapped pair still compiles and
            // binds the wrong view.
            return CutOptionsBinding(
                root, view(R.id.headerText), view(R.id.firstCheck), view(R.id.firstInput), view(R.id.firstSlider),
                view(R.id.secondCheck), view(R.id.secondInput), view(R.id.secondSlider), view(R.id.valueView),
                view(R.id.thirdSlider), view(R.id.moreOptionsButton), view(R.id.moreOptionsTitle),
                view(R.id.moreOptionsSubtitle), view(R.id.moreOptionsProgress), view(R.id.customCutMoreOptionsContainer),
                view(R.id.inputField), view(R.id.selectedCheck), view(R.id.toggleButton), view(R.id.secondaryButton),
                view(R.id.sliderBar), view(R.id.optionButton1), view(R.id.optionButton2), view(R.id.optionButton3),
                view(R.id.optionButton4), view(R.id.optionButton5)
            )
        }
    }
}
