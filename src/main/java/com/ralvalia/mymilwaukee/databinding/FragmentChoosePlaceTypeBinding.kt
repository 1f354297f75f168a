/*
 * Inflates fragment_choose_place_type and binds three menu entries, one for each place type. They
 * are typed only as View, so any view class in the layout fits and the caller gets no
 * widget-specific methods.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_choose_place_type, as the build tools would generate it. */
class FragmentChoosePlaceTypeBinding private constructor(
    private val rootView: View,
    val menuProjectJob: View,
    val menuHomeBase: View,
    val menuVehicle: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChoosePlaceTypeBinding {
            // The same inflater call serves both the attached and the detached case, depending on
            // attachToParent.
            val root = inflater.inflate(R.layout.fragment_choose_place_type, parent, attachToParent)
            // A null lookup throws at once because of !!, so callers never see a partly filled
            // binding.
            return FragmentChoosePlaceTypeBinding(
                root, root.findViewById(R.id.menuProjectJob)!!, root.findViewById(R.id.menuHomeBase)!!, root.findViewById(R.id.menuVehicle)!!,
            )
        }
    }
}
