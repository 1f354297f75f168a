/*
 * Inflates the contact form and holds its root, four text entries and send button, so a screen
 * reads each view from one object; the companion's inflate builds it.
 */
package contact.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.TextEntry

/** The contact form's views, as ContactFragment binds them. */
class ContactFormBinding(
    private val rootView: LinearLayout,
    val firstNameEntry: TextEntry,
    val lastNameEntry: TextEntry,
    val emailEntry: TextEntry,
    val phoneEntry: TextEntry,
    val button: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContactFormBinding {
            // Inflating with attachToParent false lets the parent size the view, which is added
            // only when asked; the cast assumes the layout's root is a LinearLayout.
            val view = inflater.inflate(R.layout.contact_form, parent, false) as LinearLayout
            if (attachToParent) parent!!.addView(view)
            // Each findViewById with !! throws at inflate time if the layout lacks that id.
            return ContactFormBinding(
                view,
                view.findViewById<TextEntry>(R.id.first_name_entry)!!,
                view.findViewById<TextEntry>(R.id.last_name_entry)!!,
                view.findViewById<TextEntry>(R.id.email_entry)!!,
                view.findViewById<TextEntry>(R.id.phone_entry)!!,
                view.findViewById<Button>(R.id.contact_send)!!,
            )
        }
    }
}
