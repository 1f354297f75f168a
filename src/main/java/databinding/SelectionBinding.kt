package databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** A choice of four options, each with its selection indicator, as SelectionIndicatorUpdater shows the chosen one. */
class SelectionBinding(
    private val rootView: View,
    val option1: SelectionOptionBinding,
    val option2: SelectionOptionBinding,
    val option3: SelectionOptionBinding,
    val option4: SelectionOptionBinding,
) : ViewBinding {
    override fun getRoot() = rootView
}

/** An option of a [SelectionBinding], with the [indicator] that shows it is chosen. */
class SelectionOptionBinding(private val rootView: View, val indicator: ImageView) : ViewBinding {
    override fun getRoot() = rootView
}
