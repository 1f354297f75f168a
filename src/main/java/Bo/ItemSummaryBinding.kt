package Bo

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The view binding of layout item_summary (a row of a person's inventory list), as the fragment binds it. */
class ItemSummaryBinding(
    private val rootView: ConstraintLayout,
    val ivItemImage: AppCompatImageView,
    val tvQuantity: AppCompatTextView,
    val tvDetail: AppCompatTextView,
    val tvSerial: AppCompatTextView,
    val tvKitInfo: AppCompatTextView,
    val tvTitle: AppCompatTextView,
    val tvLabel: AppCompatTextView,
    val tvInfo: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
