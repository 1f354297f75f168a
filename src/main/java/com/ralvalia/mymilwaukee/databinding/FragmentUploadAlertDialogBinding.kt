package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_upload_alert_dialog, as the build tools would generate it. */
class FragmentUploadAlertDialogBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentUploadAlertDialogBinding =
            FragmentUploadAlertDialogBinding(inflater.inflate(R.layout.fragment_upload_alert_dialog, null, false))
    }
}
