/*
 * Inflates the view_service_type layout and keeps its root and the single text view for a service
 * type's name.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout view_service_type, as the build tools would generate it. */
class ViewServiceTypeBinding private constructor(
    private val rootView: View,
    val tvServiceTypeName: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewServiceTypeBinding {
            val root = inflater.inflate(R.layout.view_service_type, parent, attachToParent)
            // The name view is looked up once here. A layout without tvServiceTypeName makes this
            // call throw a NullPointerException.
            return ViewServiceTypeBinding(
                root,
                root.findViewById(R.id.tvServiceTypeName)!!,
            )
        }
    }
}
