package screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import databinding.CutOptionsBinding
import onekey.shared.ui.HorizontalArrowButton

/** The cut screen's views: the arrow button that shows the chosen value and the containers of the three cut kinds, the custom cut's options among them. */
class ScreenBindings(
    private val rootView: View,
    val arrowButton: HorizontalArrowButton,
    val customDorriLiaContainer: LinearLayout,
    val plungeCutContainer: LinearLayout,
    val cutOptimizationContainer: LinearLayout,
    val cutOptions: CutOptionsBinding,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ScreenBindings {
            val root = inflater.inflate(R.layout.cut_screen, parent, attach)
            fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!
            return ScreenBindings(
                root, view(R.id.arrowButton), view(R.id.customDorriLiaContainer), view(R.id.plungeCutContainer),
                view(R.id.cutOptimizationContainer), CutOptionsBinding.bind(view(R.id.cutOptions))
            )
        }
    }
}
