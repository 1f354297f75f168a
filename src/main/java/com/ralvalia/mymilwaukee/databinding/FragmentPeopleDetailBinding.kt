/*
 * Inflates fragment_people_detail and binds 25 views: a banner, a ProfileImageView, name, status,
 * phone, email, role, division and employee-id labels, plus buttons for edits, contact actions and
 * the person's items, places and audits. inflate fills every field in one pass. The binding keeps
 * only references, and callers set text, visibility and listeners. With this many fields of the
 * same types, the argument order in inflate is what ties each id to its field.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import ui.ProfileImageView

/** The view binding of layout fragment_people_detail, as the build tools would generate it. */
class FragmentPeopleDetailBinding private constructor(
    private val rootView: View,
    val tvBanner: TextView,
    val ivProfile: ProfileImageView,
    val tvName: TextView,
    val btnEdit: Button,
    val tvStatus: TextView,
    val btnStatusAction: Button,
    val btnInvite: Button,
    val btnEula: Button,
    val tvPhone: TextView,
    val btnCall: Button,
    val btnMessage: Button,
    val btnAddPhone: Button,
    val tvEmail: TextView,
    val btnEmail: Button,
    val btnAddEmail: Button,
    val btnAddToContacts: Button,
    val btnViewContact: Button,
    val tvRoleName: TextView,
    val tvDivision: TextView,
    val tvEmployeeId: TextView,
    val btnAssignedItems: Button,
    val btnNeedsAttention: Button,
    val btnAssignedPlaces: Button,
    val btnAuditMyTools: Button,
    val btnTransferSignOff: Button,
) : ViewBinding {

    /**
     * Returns the root passed in by inflate, the same object on every call.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Java code can call FragmentPeopleDetailBinding.inflate(...) directly because of this
         * annotation.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPeopleDetailBinding {
            // If attachToParent is true and parent is non-null, root is the parent, and
            // findViewById below searches its whole tree.
            val root = inflater.inflate(R.layout.fragment_people_detail, parent, attachToParent)
            // Arguments are positional and must follow the constructor list one to one: there are
            // many TextView and Button fields, so swapping two of one type compiles but binds the
            // wrong view. A missing id throws NullPointerException and a view of the wrong class
            // throws ClassCastException, before the binding exists.
            return FragmentPeopleDetailBinding(
                root,
                root.findViewById(R.id.tvBanner)!!,
                root.findViewById(R.id.ivProfile)!!,
                root.findViewById(R.id.tvName)!!,
                root.findViewById(R.id.btnEdit)!!,
                root.findViewById(R.id.tvStatus)!!,
                root.findViewById(R.id.btnStatusAction)!!,
                root.findViewById(R.id.btnInvite)!!,
                root.findViewById(R.id.btnEula)!!,
                root.findViewById(R.id.tvPhone)!!,
                root.findViewById(R.id.btnCall)!!,
                root.findViewById(R.id.btnMessage)!!,
                root.findViewById(R.id.btnAddPhone)!!,
                root.findViewById(R.id.tvEmail)!!,
                root.findViewById(R.id.btnEmail)!!,
                root.findViewById(R.id.btnAddEmail)!!,
                root.findViewById(R.id.btnAddToContacts)!!,
                root.findViewById(R.id.btnViewContact)!!,
                root.findViewById(R.id.tvRoleName)!!,
                root.findViewById(R.id.tvDivision)!!,
                root.findViewById(R.id.tvEmployeeId)!!,
                root.findViewById(R.id.btnAssignedItems)!!,
                root.findViewById(R.id.btnNeedsAttention)!!,
                root.findViewById(R.id.btnAssignedPlaces)!!,
                root.findViewById(R.id.btnAuditMyTools)!!,
                root.findViewById(R.id.btnTransferSignOff)!!,
            )
        }
    }
}
