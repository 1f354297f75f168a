package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout place_inventory_list_item, as the build tools would generate it. */
class PlaceInventoryListItemBinding private constructor(
    private val rootView: View,
    val itemImage: ImageView,
    val itemModelNumberLabel: TextView,
    val itemModelNumberTextView: TextView,
    val itemDescription: TextView,
    val tvSerialNumber: TextView,
    val tvBarcode: TextView,
    val tvKitInfo: TextView,
    val dateInformation: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlaceInventoryListItemBinding {
            val root = inflater.inflate(R.layout.place_inventory_list_item, parent, attachToParent)
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return PlaceInventoryListItemBinding(
                root, find(R.id.itemImage), find(R.id.itemModelNumberLabel), find(R.id.itemModelNumberTextView), find(R.id.itemDescription),
                find(R.id.tvSerialNumber), find(R.id.tvBarcode), find(R.id.tvKitInfo), find(R.id.dateInformation),
            )
        }
    }
}
