/*
 * Maps the role layout onto typed fields: the role's content, icon, name, description and header,
 * and one view per permission row, from converting to member through managing rental rates. Every
 * field is looked up eagerly in the constructor with requireViewById, so building the binding
 * fails with IllegalArgumentException if any id is absent from root's tree. inflate creates the
 * tree and hands it to the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** A role's permission screen, as RoleFragment binds it: the role, and a row for each permission. */
class RoleBinding(private val root: View) : ViewBinding {
    /**
     * Returns the view passed to the constructor. That is parent itself when inflate was called
     * with attach true.
     */
    override fun getRoot() = root

    /**
     * Property initializers run in declaration order during construction, so the first absent id
     * stops the binding from being built at all.
     */
    val roleContent: View = root.requireViewById(R.id.roleContent)
    val roleIcon: ImageView = root.requireViewById(R.id.roleIcon)
    val roleName: TextView = root.requireViewById(R.id.roleName)
    val roleDescription: TextView = root.requireViewById(R.id.roleDescription)
    val roleHeader: TextView = root.requireViewById(R.id.roleHeader)
    /**
     * The sub-header and the permission rows are held as plain View, so only View members such as
     * visibility are reachable without a cast.
     */
    val roleCanSubHeader: View = root.requireViewById(R.id.roleCanSubHeader)
    val roleConvertToMember: View = root.requireViewById(R.id.roleConvertToMember)
    val roleActivateDeactivateOrDeleteMembers: View = root.requireViewById(R.id.roleActivateDeactivateOrDeleteMembers)
    val roleAddItems: View = root.requireViewById(R.id.roleAddItems)
    val roleAddPeople: View = root.requireViewById(R.id.roleAddPeople)
    val roleAddPlaces: View = root.requireViewById(R.id.roleAddPlaces)
    val roleDeleteItems: View = root.requireViewById(R.id.roleDeleteItems)
    val roleDeletePeople: View = root.requireViewById(R.id.roleDeletePeople)
    val roleDeletePlaces: View = root.requireViewById(R.id.roleDeletePlaces)
    val roleEditManageItems: View = root.requireViewById(R.id.roleEditManageItems)
    val roleEditManagePeople: View = root.requireViewById(R.id.roleEditManagePeople)
    val roleEditManagePlaces: View = root.requireViewById(R.id.roleEditManagePlaces)
    val roleConfigureTools: View = root.requireViewById(R.id.roleConfigureTools)
    val roleLockUnlock: View = root.requireViewById(R.id.roleLockUnlock)
    val roleReadToolData: View = root.requireViewById(R.id.roleReadToolData)
    val roleTransfersAndAssignments: View = root.requireViewById(R.id.roleTransfersAndAssignments)
    val roleViewAll: View = root.requireViewById(R.id.roleViewAll)
    val roleCreateReports: View = root.requireViewById(R.id.roleCreateReports)
    val roleViewItemsAndPeopleAssignedToMyPlaces: View = root.requireViewById(R.id.roleViewItemsAndPeopleAssignedToMyPlaces)
    val roleViewItemsAndPlacesAssignedToMe: View = root.requireViewById(R.id.roleViewItemsAndPlacesAssignedToMe)
    val roleAccessNearbyDevices: View = root.requireViewById(R.id.roleAccessNearbyDevices)
    val roleViewRentalRates: View = root.requireViewById(R.id.roleViewRentalRates)
    val roleViewRentalRateSheets: View = root.requireViewById(R.id.roleViewRentalRateSheets)
    val roleManageRentalRates: View = root.requireViewById(R.id.roleManageRentalRates)

    companion object {
        // With attach true, the constructor receives parent, and every requireViewById then
        // searches parent's whole tree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RoleBinding(inflater.inflate(R.layout.role, parent, attach))
    }
}
