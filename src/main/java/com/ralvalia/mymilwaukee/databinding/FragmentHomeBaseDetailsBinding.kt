/*
 * Inflates fragment_home_base_details and binds the image area, a phone TextEntryField, two
 * MenuListItem rows and the location, submit and cancel buttons. Platform widgets and custom
 * widgets are looked up the same way. Each view's class is fixed by the constructor parameter, so
 * a layout view of another class fails at construction.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.widget.MenuListItem
import ui.TextEntryField

/** The view binding of layout fragment_home_base_details, as the build tools would generate it. */
class FragmentHomeBaseDetailsBinding private constructor(
    private val rootView: View,
    val placeImage: ImageView,
    val addImage: Button,
    val modifyImage: View,
    val placeImageEditButton: Button,
    val phoneNumber: TextEntryField,
    val divisionName: MenuListItem,
    val assignedPeople: MenuListItem,
    val btnSetLocation: Button,
    val btnSubmit: Button,
    val btnCancel: Button,
) : ViewBinding {

    /**
     * Returns the stored root, never re-inflating, so repeated calls give one view tree.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBaseDetailsBinding {
            // If attachToParent is true and parent is not null, this returns the parent, which
            // then becomes the root.
            val root = inflater.inflate(R.layout.fragment_home_base_details, parent, attachToParent)
            // Lookups run in constructor order; a missing id throws NullPointerException and a
            // view of the wrong class throws ClassCastException, both before the binding exists.
            return FragmentHomeBaseDetailsBinding(
                root, root.findViewById(R.id.placeImage)!!, root.findViewById(R.id.addImage)!!,
                root.findViewById(R.id.modifyImage)!!, root.findViewById(R.id.placeImageEditButton)!!,
                root.findViewById(R.id.phoneNumber)!!, root.findViewById(R.id.divisionName)!!,
                root.findViewById(R.id.assignedPeople)!!, root.findViewById(R.id.btnSetLocation)!!,
                root.findViewById(R.id.btnSubmit)!!, root.findViewById(R.id.btnCancel)!!,
            )
        }
    }
}
