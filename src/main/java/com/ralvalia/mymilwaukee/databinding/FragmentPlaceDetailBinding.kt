/*
 * Inflates fragment_place_detail and binds 26 views: a success banner, place labels and type
 * image, four PlaceStatView counters, location and map sections with a MapView, MenuOptionItem
 * rows for items, people and torroDex, and audit and transfer controls. A local generic find
 * helper does every lookup, taking each view's class from the constructor parameter it fills. The
 * binding only finds the MapView and holds it; nothing here starts, feeds or sizes the map.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.MapView
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceStatView
import onekey.shared.ui.MenuOptionItem

/** The view binding of layout fragment_place_detail, as the build tools would generate it. */
class FragmentPlaceDetailBinding private constructor(
    private val rootView: View,
    val viewBanner: LinearLayout,
    val tvSuccess: TextView,
    val placeTypeImage: ImageView,
    val placeName: TextView,
    val placeNumber: TextView,
    val divisionName: TextView,
    val placeSub1: TextView,
    val placeSub2: TextView,
    val dateRange: TextView,
    val tvRentalRateInfo: TextView,
    val editImage: Button,
    val statMarked: PlaceStatView,
    val statService: PlaceStatView,
    val statUnseen: PlaceStatView,
    val statSeenOutsideGeofence: PlaceStatView,
    val cvLocation: LinearLayout,
    val btnSetLocation: Button,
    val cvMap: LinearLayout,
    val mapView: MapView,
    val tvAddress: TextView,
    val addGeofence: Button,
    val assignedItems: MenuOptionItem,
    val assignedPeople: MenuOptionItem,
    val torroDex: MenuOptionItem,
    val auditInventory: Button,
    val llTransfer: LinearLayout,
) : ViewBinding {

    /**
     * Returns the root kept at construction, the same object on every call.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlaceDetailBinding {
            // If attachToParent is true and parent is non-null, root is the parent, so the lookups
            // search the parent's tree.
            val root = inflater.inflate(R.layout.fragment_place_detail, parent, attachToParent)
            // V is inferred at each call from the constructor parameter, and !! makes a missing id
            // fail at once with a NullPointerException.
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            // The 26 arguments are positional: many share a type (TextView, PlaceStatView,
            // MenuOptionItem, LinearLayout), so a swapped pair compiles but binds the wrong view,
            // and the order must follow the constructor. A view of the wrong class throws
            // ClassCastException before the binding exists.
            return FragmentPlaceDetailBinding(
                root, find(R.id.viewBanner), find(R.id.tvSuccess), find(R.id.placeTypeImage), find(R.id.placeName),
                find(R.id.placeNumber), find(R.id.divisionName), find(R.id.placeSub1), find(R.id.placeSub2),
                find(R.id.dateRange), find(R.id.tvRentalRateInfo), find(R.id.editImage), find(R.id.statMarked),
                find(R.id.statService), find(R.id.statUnseen), find(R.id.statSeenOutsideGeofence), find(R.id.cvLocation),
                find(R.id.btnSetLocation), find(R.id.cvMap), find(R.id.mapView), find(R.id.tvAddress), find(R.id.addGeofence),
                find(R.id.assignedItems), find(R.id.assignedPeople), find(R.id.torroDex), find(R.id.auditInventory),
                find(R.id.llTransfer),
            )
        }
    }
}
