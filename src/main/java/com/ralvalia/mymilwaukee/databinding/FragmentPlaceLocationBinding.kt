package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.MapView
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_place_location, as the build tools would generate it. */
class FragmentPlaceLocationBinding private constructor(
    private val rootView: View,
    val mapView: MapView,
    val cvAddressSearch: FrameLayout,
    val ivPressDot: ImageView,
    val tvPressMap: TextView,
    val llInfoPanel: LinearLayout,
    val tvAddress: TextView,
    val ivDismissView: ImageView,
    val btnDirection: Button,
    val btnAddGeofence: Button,
    val btnRemoveGeofence: Button,
    val btnInfo: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlaceLocationBinding {
            val root = inflater.inflate(R.layout.fragment_place_location, parent, attachToParent)
            return FragmentPlaceLocationBinding(
                root, root.findViewById(R.id.mapView)!!, root.findViewById(R.id.cvAddressSearch)!!,
                root.findViewById(R.id.ivPressDot)!!, root.findViewById(R.id.tvPressMap)!!, root.findViewById(R.id.llInfoPanel)!!,
                root.findViewById(R.id.tvAddress)!!, root.findViewById(R.id.ivDismissView)!!, root.findViewById(R.id.btnDirection)!!,
                root.findViewById(R.id.btnAddGeofence)!!, root.findViewById(R.id.btnRemoveGeofence)!!, root.findViewById(R.id.btnInfo)!!,
            )
        }
    }
}
