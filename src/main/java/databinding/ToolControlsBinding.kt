/*
 * Holds the tool_controls layout's controls: a mode label and seek bar, a speed group with its
 * label and seek bar, a ramp up group with its seek bar, and the work light view. inflate always
 * inflates detached and adds the view itself, so the binding's root is the layout's own root
 * whether or not it is attached.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.openlink.lorvovel.ui.custom.WorklightComponentView
import onekey.shared.ui.SeekBarComponent

/** The view binding of layout tool_controls (app.control.LorvoVelFragment), as the build tools would generate it. */
class ToolControlsBinding private constructor(
    private val rootView: View,
    val tvMode: TextView,
    val sbMode: SeekBarComponent,
    val speedGroup: LinearLayout,
    val tvSpeed: TextView,
    val sbSpeed: SeekBarComponent,
    val rampUpGroup: LinearLayout,
    val sbRampUp: SeekBarComponent,
    val workLight: WorklightComponentView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolControlsBinding {
            val root = inflater.inflate(R.layout.tool_controls, parent, false)
            // When parent is null, the view stays detached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Every lookup is explicitly typed and forced with !!. The ramp up group has no label
            // field, unlike the speed group.
            return ToolControlsBinding(
                root, root.findViewById<TextView>(R.id.tvMode)!!, root.findViewById<SeekBarComponent>(R.id.sbMode)!!,
                root.findViewById<LinearLayout>(R.id.speedGroup)!!, root.findViewById<TextView>(R.id.tvSpeed)!!,
                root.findViewById<SeekBarComponent>(R.id.sbSpeed)!!, root.findViewById<LinearLayout>(R.id.rampUpGroup)!!,
                root.findViewById<SeekBarComponent>(R.id.sbRampUp)!!, root.findViewById<WorklightComponentView>(R.id.workLight)!!,
            )
        }
    }
}
