package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import onekey.shared.ui.SeekBarComponent

/** The view binding of layout worklight_component_view (`WorklightComponentView` looks its views up and makes it). */
class WorklightBinding(
    private val rootView: ConstraintLayout,
    val tvDurationLabel: AppCompatTextView,
    val tvDuration: AppCompatTextView,
    val seekBarComponent: SeekBarComponent,
    val durationLayout: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
