/*
 * Holds the maintenance message's icon, dismiss button, message and title views with their
 * ConstraintLayout root, which getRoot returns; the views are passed in, not looked up.
 */
package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout maintenance_message. */
class MaintenanceMessageBinding(
    private val rootView: ConstraintLayout,
    val icon: AppCompatImageView,
    val dismissButton: AppCompatImageView,
    val messageTextView: AppCompatTextView,
    val titleTextView: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
