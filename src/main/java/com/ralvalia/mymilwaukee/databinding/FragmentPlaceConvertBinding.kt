/*
 * Inflates fragment_place_convert and binds three place-type menu entries as plain View, one
 * RadioButton for each type, and submit and delete buttons. The binding keeps the menus and radio
 * buttons as separate fields and links none of them; any link between a menu and its radio button
 * is set up elsewhere.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_place_convert, as the build tools would generate it. */
class FragmentPlaceConvertBinding private constructor(
    private val rootView: View,
    val menuProjectJob: View,
    val menuHomeBase: View,
    val menuVehicle: View,
    val radioButtonProject: RadioButton,
    val radioButtonHomeBase: RadioButton,
    val radioButtonVehicle: RadioButton,
    val submitButton: Button,
    val deleteButton: Button,
) : ViewBinding {

    /**
     * Returns the stored root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlaceConvertBinding {
            // When attachToParent is true and parent is non-null, root is the parent.
            val root = inflater.inflate(R.layout.fragment_place_convert, parent, attachToParent)
            // The three menu views and the three RadioButtons are passed by position, so their
            // order must match the constructor; a missing id throws NullPointerException here.
            return FragmentPlaceConvertBinding(
                root, root.findViewById(R.id.menuProjectJob)!!, root.findViewById(R.id.menuHomeBase)!!,
                root.findViewById(R.id.menuVehicle)!!, root.findViewById(R.id.radioButtonProject)!!,
                root.findViewById(R.id.radioButtonHomeBase)!!, root.findViewById(R.id.radioButtonVehicle)!!,
                root.findViewById(R.id.submitButton)!!, root.findViewById(R.id.deleteButton)!!,
            )
        }
    }
}
