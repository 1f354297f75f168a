/*
 * Inflates one nearby_device_item row and binds eight views: an icon container with the device
 * image and status icon, texts for name, description and subtitle, and a barcode container with
 * its text. The views pass to a private constructor, so inflate is the only entry point.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout nearby_device_item, as the build tools would generate it. */
class NearbyDeviceItemBinding private constructor(
    private val rootView: View,
    val iconContainer: FrameLayout,
    val deviceImage: ImageView,
    val statusIcon: ImageView,
    val nameText: TextView,
    val descriptionText: TextView,
    val subtitleText: TextView,
    val barcodeContainer: LinearLayout,
    val barcodeText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NearbyDeviceItemBinding {
            val root = inflater.inflate(R.layout.nearby_device_item, parent, attachToParent)
            // Arguments follow constructor order. The three TextViews and two ImageViews would
            // still compile if swapped, and any missing id throws through !!.
            return NearbyDeviceItemBinding(root, root.findViewById(R.id.iconContainer)!!, root.findViewById(R.id.deviceImage)!!,
                root.findViewById(R.id.statusIcon)!!, root.findViewById(R.id.nameText)!!, root.findViewById(R.id.descriptionText)!!,
                root.findViewById(R.id.subtitleText)!!, root.findViewById(R.id.barcodeContainer)!!, root.findViewById(R.id.barcodeText)!!)
        }
    }
}
