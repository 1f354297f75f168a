package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_upload_detail, as the build tools would generate it. */
class FragmentUploadDetailBinding private constructor(
    private val rootView: View,
    val ivUpload: ImageView,
    val btnChange: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUploadDetailBinding {
            val root = inflater.inflate(R.layout.fragment_upload_detail, parent, attachToParent)
            return FragmentUploadDetailBinding(root, root.findViewById(R.id.ivUpload)!!, root.findViewById(R.id.btnChange)!!)
        }
    }
}
