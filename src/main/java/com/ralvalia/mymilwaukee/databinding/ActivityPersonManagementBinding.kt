package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout activity_person_management, as the build tools would generate it. */
class ActivityPersonManagementBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPersonManagementBinding =
            ActivityPersonManagementBinding(inflater.inflate(R.layout.activity_person_management, null, false))
    }
}
