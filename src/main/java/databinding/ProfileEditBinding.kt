/*
 * Holds the profile_edit layout's views next to its root so that callers reach them without
 * repeated lookups. inflate builds the view tree and passes it to bind, which finds each view by
 * id once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout profile_edit. */
class ProfileEditBinding(
    private val rootView: View,
    val profileTitle: TextView,
    val profileSubtitle: TextView,
    val profileName: EditText,
    val setupList: ListView,
    val saveProfile: Button,
    val updateModeLibrary: Button,
    val resetSelection: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup is forced non-null with !!. If any id is absent from the tree, bind throws
         * NullPointerException rather than returning a half-filled binding.
         */
        fun bind(view: View) = ProfileEditBinding(
            view, view.findViewById<TextView>(R.id.profileTitle)!!, view.findViewById<TextView>(R.id.profileSubtitle)!!, view.findViewById<EditText>(R.id.profileName)!!,
            view.findViewById<ListView>(R.id.setupList)!!, view.findViewById<Button>(R.id.saveProfile)!!, view.findViewById<Button>(R.id.updateModeLibrary)!!,
            view.findViewById<Button>(R.id.resetSelection)!!,
        )

        /**
         * With attachToParent true, LayoutInflater returns parent instead of the new layout root.
         * bind then searches parent's whole tree, and getRoot returns parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.profile_edit, parent, attachToParent))
    }
}
