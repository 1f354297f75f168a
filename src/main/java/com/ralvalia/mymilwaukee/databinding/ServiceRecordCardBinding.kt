/*
 * Inflates the service_record_card layout and keeps its root and four text views: the service
 * date, type, serviced-by and cost. Each view is looked up once, in inflate, and a layout that
 * lacks one of these ids throws a NullPointerException there.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout service_record_card, as the build tools would generate it. */
class ServiceRecordCardBinding private constructor(
    private val rootView: View,
    val tvServiceDate: TextView,
    val tvType: TextView,
    val tvServicedBy: TextView,
    val tvCost: TextView,
) : ViewBinding {

    /**
     * This is the view that inflate returned. With attachToParent true, LayoutInflater returns
     * parent itself, not the card.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ServiceRecordCardBinding {
            val root = inflater.inflate(R.layout.service_record_card, parent, attachToParent)
            return ServiceRecordCardBinding(
                root,
                root.findViewById(R.id.tvServiceDate)!!,
                root.findViewById(R.id.tvType)!!,
                root.findViewById(R.id.tvServicedBy)!!,
                root.findViewById(R.id.tvCost)!!,
            )
        }
    }
}
