/*
 * Routes clicks from several unrelated screens through one listener: the type code picks a branch,
 * which casts the two stored objects to that branch's types and calls the matching adapter
 * listener or view model. Codes 0, 1 and 2 are fixed; every other code takes the create-account
 * branch. A mismatched code and object pair throws a cast exception only when clicked.
 */
package transfer.items.ui

import accountbinding.CreateAccountBinding
import android.view.View
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemAdapter
import com.ralvalia.onekey.core.util.extension.view.hideKeyboard
import divisions.DivisionListFragment
import divisions.DivisionListItem
import invitebinding.InvitePersonBinding
import kotlinx.coroutines.launch
import onekey.data.role.RoleSummary
import onekey.people.invite.InvitePersonFragment
import onekey.unauthenticated.create.account.CreateAccountFragment
import transferdata.TransferInventoryItem

class ClickDispatcher(val type: Int, obj1: Any, obj2:Any) :
        View.OnClickListener {

    val first: Any  = obj1
    val second: Any = obj2

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = first as TransferInventoryItemAdapter
                val entry = second as TransferInventoryItem
                adapter.listener.onEntryClicked(entry)
            }
            1 -> {
                val ths = first as DivisionListFragment
                val item = second as DivisionListItem
                ths.viewModel.onMoreOptionsClicked(item)
            }
            2 -> {
                val ths = first as InvitePersonFragment
                val role = second as RoleSummary
                val binding = ths.viewBinding.binding
                if (binding != null) {
                    (binding as InvitePersonBinding).root.hideKeyboard()
                }
                val viewModel = ths.viewModel
                // If the role is absent, indexOf yields -1, which is stored as is.
                val index = viewModel.roles.indexOf(role)
                viewModel.state.selectedRoleIndex = index
                viewModel.selectedRole = role
                viewModel.updateViewState()
            }
            else -> {
                val ths = first as CreateAccountFragment
                val binding = second as CreateAccountBinding
                val viewModel = ths.viewModel
                val postalCode = binding.postalCodeInput.text?.toString()?.trim()
                // Blank input trims to an empty string and null text stays null; the handler runs
                // inside the view model's launch.
                viewModel.launch { viewModel.onAddPostalCodeClicked(postalCode) }
            }
        }
    }
}
