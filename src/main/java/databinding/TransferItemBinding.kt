package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout transfer_item (a row of a transfer's items), as the build tools would generate it. */
class TransferItemBinding private constructor(
    private val rootView: View,
    val checkbox: AppCompatCheckBox,
    val image: ImageView,
    val name: TextView,
    val modelNumber: TextView,
    val itemDescription: TextView,
    val tvBarcode: TextView,
    val tvKitInfo: TextView,
    val tvAlertCount: TextView,
    val ivAlertInAnUpcomingTransfer: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** A row for [parent], not yet added to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TransferItemBinding {
            val root = inflater.inflate(R.layout.transfer_item, parent, false)
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return TransferItemBinding(
                root, find(R.id.checkbox), find(R.id.image), find(R.id.name), find(R.id.modelNumber), find(R.id.itemDescription),
                find(R.id.tvBarcode), find(R.id.tvKitInfo), find(R.id.tvAlertCount), find(R.id.ivAlertInAnUpcomingTransfer),
            )
        }
    }
}
