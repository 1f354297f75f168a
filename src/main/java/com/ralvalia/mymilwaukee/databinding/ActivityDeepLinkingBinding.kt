package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/**
 * The view binding of layout activity_deep_linking, as the build tools would generate it.
 */
class ActivityDeepLinkingBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityDeepLinkingBinding =
            ActivityDeepLinkingBinding(inflater.inflate(R.layout.activity_deep_linking, null, false))
    }
}
