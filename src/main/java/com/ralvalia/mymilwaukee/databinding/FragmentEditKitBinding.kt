/*
 * Inflates fragment_edit_kit and binds the kit's number, name, notes, place and transfer-note
 * TextViews, its ImageView and the add-image, change-image and save buttons. All nine views are
 * fetched once in inflate. Their type comes from the matching constructor parameter.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_edit_kit, as the build tools would generate it. */
class FragmentEditKitBinding private constructor(
    private val rootView: View,
    val tvKitNumber: TextView,
    val tvKitName: TextView,
    val tvNotes: TextView,
    val tvPlaceName: TextView,
    val tvTransferDisclaimer: TextView,
    val ivKitImage: ImageView,
    val btnAddImage: Button,
    val btnChangeImage: Button,
    val btnSave: Button,
) : ViewBinding {

    /**
     * Hands back the root kept at construction, which is what a host shows as the content of this
     * layout.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditKitBinding {
            // With attachToParent false, root is the new layout itself and is not yet in parent.
            val root = inflater.inflate(R.layout.fragment_edit_kit, parent, attachToParent)
            // Positional arguments: swapping two TextView lookups would still compile and bind the
            // wrong label, so the order must match the constructor parameters.
            return FragmentEditKitBinding(
                root, root.findViewById(R.id.tvKitNumber)!!, root.findViewById(R.id.tvKitName)!!,
                root.findViewById(R.id.tvNotes)!!, root.findViewById(R.id.tvPlaceName)!!,
                root.findViewById(R.id.tvTransferDisclaimer)!!, root.findViewById(R.id.ivKitImage)!!,
                root.findViewById(R.id.btnAddImage)!!, root.findViewById(R.id.btnChangeImage)!!,
                root.findViewById(R.id.btnSave)!!,
            )
        }
    }
}
