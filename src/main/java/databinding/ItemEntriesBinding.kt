package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of layout item_entries, as the build tools would generate it: its root is the screens' container. */
class ItemEntriesBinding(
    private val rootView: ConstraintLayout,
    val fragmentContainer: ConstraintLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
