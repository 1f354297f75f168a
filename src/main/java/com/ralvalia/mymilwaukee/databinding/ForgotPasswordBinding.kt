/*
 * Binds the forgot_password layout. The email field, message text and continue button are looked
 * up by id as soon as the binding is built from the root that inflate produces.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/**
 * The view binding of layout forgot_password, as the build tools would generate it.
 */
class ForgotPasswordBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These fields are filled in order in the constructor, and each !! turns a missing id into an
     * immediate exception.
     */
    val emailInput: EditText = rootView.findViewById(R.id.emailInput)!!
    val messageView: TextView = rootView.findViewById(R.id.messageView)!!
    val continueButton: Button = rootView.findViewById(R.id.continueButton)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ForgotPasswordBinding =
            ForgotPasswordBinding(inflater.inflate(R.layout.forgot_password, parent, attachToParent))
    }
}
