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

/** The view binding of layout fragment_vehicle_details, as the build tools would generate it. */
class FragmentVehicleDetailsBinding private constructor(
    private val rootView: View,
    val placeImage: ImageView,
    val addImage: Button,
    val modifyImage: View,
    val placeImageEditButton: Button,
    val make: TextEntryField,
    val model: TextEntryField,
    val year: TextEntryField,
    val license: TextEntryField,
    val divisionName: MenuListItem,
    val btnSubmit: Button,
    val btnCancel: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVehicleDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_vehicle_details, parent, attachToParent)
            return FragmentVehicleDetailsBinding(
                root, root.findViewById(R.id.placeImage)!!, root.findViewById(R.id.addImage)!!,
                root.findViewById(R.id.modifyImage)!!, root.findViewById(R.id.placeImageEditButton)!!,
                root.findViewById(R.id.make)!!, root.findViewById(R.id.model)!!, root.findViewById(R.id.year)!!,
                root.findViewById(R.id.license)!!, root.findViewById(R.id.divisionName)!!,
                root.findViewById(R.id.btnSubmit)!!, root.findViewById(R.id.btnCancel)!!,
            )
        }
    }
}
