/*
 * Wraps a sheet view that is already inflated and exposes its camera, gallery, delete and cancel
 * rows as typed text views.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The image picker sheet's rows, as ImagePickerSheet binds them. */
class ImagePickerSheetBinding private constructor(
    private val rootView: View,
    val tvCamera: TextView,
    val tvGallery: TextView,
    val tvDelete: TextView,
    val tvCancel: TextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * bind inflates nothing, so root must hold all four ids; any missing one throws through
         * !!.
         */
        @JvmStatic
        fun bind(root: View) = ImagePickerSheetBinding(
            root, root.findViewById(R.id.tvCamera)!!, root.findViewById(R.id.tvGallery)!!, root.findViewById(R.id.tvDelete)!!, root.findViewById(R.id.tvCancel)!!,
        )
    }
}
