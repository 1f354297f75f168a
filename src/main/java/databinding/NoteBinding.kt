/*
 * Inflates layout note and binds its start-scan and settings buttons, attaching the view to parent
 * only after inflation.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout note (app.notes.ui.NoteFragment), as the build tools would generate it. */
class NoteBinding private constructor(
    private val rootView: View,
    val btnStartScan: Button,
    val btnSettings: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NoteBinding {
            val root = inflater.inflate(R.layout.note, parent, false)
            // Adding the view after a detached inflate keeps root the note layout itself, not the
            // parent. A null parent leaves the view unattached.
            if (attachToParent) parent?.addView(root)
            return NoteBinding(root, root.findViewById<Button>(R.id.btnStartScan)!!, root.findViewById<Button>(R.id.btnSettings)!!)
        }
    }
}
