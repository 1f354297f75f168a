/*
 * Gives typed access to the purchase_info layout's child views: two text entry fields, a date
 * button, and an image, a progress bar and a change label for each of the order info and
 * itemization receipts. inflate is the only way to build one, and it looks every view up once, so
 * the fields never change afterwards.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import ui.ArrowButton
import ui.TextEntryField

/** The view binding of layout purchase_info: the place and price of purchase, its date, and the two receipt images. */
class PurchaseInfoBinding(
    private val rootView: View,
    val locationEntry: TextEntryField,
    val purchaseValueEntry: TextEntryField,
    val purchaseDateButton: ArrowButton,
    val orderInfoImage: ImageView,
    val pbOrderInfo: ProgressBar,
    val changeOrderInfoText: TextView,
    val itemizationImage: ImageView,
    val pbItemization: ProgressBar,
    val changeItemizationText: TextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PurchaseInfoBinding {
            // With attach true, LayoutInflater returns parent rather than the new layout root, so
            // the lookups below and getRoot work on parent.
            val root = inflater.inflate(R.layout.purchase_info, parent, attach)
            // The view type of each lookup is inferred from its constructor parameter, and any
            // absent id throws NullPointerException through !!.
            return PurchaseInfoBinding(
                root, root.findViewById(R.id.locationEntry)!!, root.findViewById(R.id.purchaseValueEntry)!!,
                root.findViewById(R.id.purchaseDateButton)!!, root.findViewById(R.id.orderInfoImage)!!,
                root.findViewById(R.id.pbOrderInfo)!!, root.findViewById(R.id.changeOrderInfoText)!!,
                root.findViewById(R.id.itemizationImage)!!, root.findViewById(R.id.pbItemization)!!,
                root.findViewById(R.id.changeItemizationText)!!,
            )
        }
    }
}
