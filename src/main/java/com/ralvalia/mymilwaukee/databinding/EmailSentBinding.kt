/*
 * Binds the email_sent layout and its sent text view. inflate passes the parent and the attach
 * flag straight to the inflater.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/**
 * The view binding of layout email_sent, as the build tools would generate it.
 */
class EmailSentBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * This is looked up while the constructor runs, so a layout without this id makes construction
     * throw.
     */
    val sentView: TextView = rootView.findViewById(R.id.sentView)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EmailSentBinding =
            EmailSentBinding(inflater.inflate(R.layout.email_sent, parent, attachToParent))
    }
}
