/*
 * Binds the dialog_fragment_text_entry_with_helper_text layout's entry field, description text and
 * helper text. Its only inflate creates the root with no parent, so the caller must attach it.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout dialog_fragment_text_entry_with_helper_text, as the build tools would generate it. */
class DialogFragmentTextEntryWithHelperTextBinding private constructor(
    private val rootView: View,
    val entry: EditText,
    val tvDescription: TextView,
    val tvHelper: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogFragmentTextEntryWithHelperTextBinding {
            val root = inflater.inflate(R.layout.dialog_fragment_text_entry_with_helper_text, null, false)
            // The view types come from the constructor's parameters, and each !! makes a missing
            // id throw at once.
            return DialogFragmentTextEntryWithHelperTextBinding(root, root.findViewById(R.id.entry)!!, root.findViewById(R.id.tvDescription)!!, root.findViewById(R.id.tvHelper)!!)
        }
    }
}
