/*
 * Inflates fragment_person_management and binds the 18 views of a person form: profile image,
 * TextEntryField inputs for name, email, phone and employee id, the email row and its labels,
 * ArrowButton pickers for division and role, and the action buttons. Every field carries
 * @JvmField, so Java code reads it as a plain public field instead of through a getter. inflate
 * does all the lookups at once, and the constructor order decides which id goes to which field.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import ui.ArrowButton
import ui.ProfileImageView
import ui.TextEntryField

/** The view binding of layout fragment_person_management, as the build tools would generate it: its views are public fields. */
class FragmentPersonManagementBinding private constructor(
    private val rootView: View,
    @JvmField val ivProfile: ProfileImageView,
    @JvmField val btnChangeImage: Button,
    @JvmField val etFirstName: TextEntryField,
    @JvmField val etLastName: TextEntryField,
    @JvmField val etEmail: TextEntryField,
    @JvmField val btnEmail: View,
    @JvmField val btnEmailValue: TextView,
    @JvmField val tvEmailRoleMessage: TextView,
    @JvmField val etPhone: TextEntryField,
    @JvmField val etEmployeeId: TextEntryField,
    @JvmField val btnDivision: ArrowButton,
    @JvmField val btnAssignedRole: ArrowButton,
    @JvmField val btnEula: Button,
    @JvmField val btnSave: Button,
    @JvmField val btnCancel: Button,
    @JvmField val btnDeactivate: Button,
    @JvmField val btnReactivate: Button,
    @JvmField val btnDelete: Button,
) : ViewBinding {

    /**
     * Returns the root given at construction, without a new lookup.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPersonManagementBinding {
            // When attachToParent is true and parent is non-null, the inflater returns the parent,
            // so root is the parent.
            val root = inflater.inflate(R.layout.fragment_person_management, parent, attachToParent)
            // Five TextEntryField inputs and many Buttons are passed by position, so a swapped
            // pair compiles and binds the wrong view; keep this list in the constructor's order. A
            // missing id throws NullPointerException and a view of another class throws
            // ClassCastException at this point.
            return FragmentPersonManagementBinding(
                root,
                root.findViewById(R.id.ivProfile)!!,
                root.findViewById(R.id.btnChangeImage)!!,
                root.findViewById(R.id.etFirstName)!!,
                root.findViewById(R.id.etLastName)!!,
                root.findViewById(R.id.etEmail)!!,
                root.findViewById(R.id.btnEmail)!!,
                root.findViewById(R.id.btnEmailValue)!!,
                root.findViewById(R.id.tvEmailRoleMessage)!!,
                root.findViewById(R.id.etPhone)!!,
                root.findViewById(R.id.etEmployeeId)!!,
                root.findViewById(R.id.btnDivision)!!,
                root.findViewById(R.id.btnAssignedRole)!!,
                root.findViewById(R.id.btnEula)!!,
                root.findViewById(R.id.btnSave)!!,
                root.findViewById(R.id.btnCancel)!!,
                root.findViewById(R.id.btnDeactivate)!!,
                root.findViewById(R.id.btnReactivate)!!,
                root.findViewById(R.id.btnDelete)!!,
            )
        }
    }
}
