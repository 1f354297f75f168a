/*
 * Inflates fragment_note_list and binds the notes ListView and an add-note button. Both are looked
 * up once.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout fragment_note_list, as the build tools would generate it. */
class FragmentNoteListBinding private constructor(
    private val rootView: View,
    val lvNotes: ListView,
    val btnAddNote: Button,
) : ViewBinding {

    /**
     * Returns the stored root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNoteListBinding {
            val root = inflater.inflate(R.layout.fragment_note_list, parent, attachToParent)
            // Both lookups end in !!, so a layout missing either id fails here at once.
            return FragmentNoteListBinding(root, root.findViewById(R.id.lvNotes)!!, root.findViewById(R.id.btnAddNote)!!)
        }
    }
}
