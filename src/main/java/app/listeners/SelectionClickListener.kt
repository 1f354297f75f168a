/*
 * The integer kind picks one of seven selection actions, and target and payload are cast to the
 * types each action expects. Kinds 0 to 2 pass a person, an inventory item's id or an item's
 * itemId to a screen's view model. Kind 3 toggles a kit item and refreshes, as ActionClickListener
 * does for its kind 4. Kinds 4 and 5 record a chosen setup or role in view model state. Any other
 * kind opens an entry in a coroutine. A wrong type for a kind throws ClassCastException on click.
 */
package app.listeners

import android.view.View
import app.collections.toggle
import app.entries.EntryListFragment
import app.entrydata.Entry
import app.kit.KitItem
import app.roles.MemberRoleFragment
import app.setupmode.SetupMode
import app.setups.setupIdOf
import profileedit.NordaBexListAdapter
import com.ralvalia.mymilwaukee.itemdetail.personlist.PersonSummary
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search.TransferSearchItemsFragment
import com.ralvalia.mymilwaukee.search.search.ItemSummary
import kotlinx.coroutines.launch
import onekey.data.role.RoleSummary
import onekey.kits.audit.KitAuditFragment
import onekey.places.data.PlacesInventoryItemSummary
import onekey.tools.moded.values.featureitem.Setup
import setups.setupId

class SelectionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SearchablePersonListFragment).viewModel.onSelected(payload as PersonSummary)
            1 -> (target as AuditSummaryItemsFragment).viewModel.onItemClicked(
                (payload as PlacesInventoryItemSummary).id,
            )
            2 -> (target as TransferSearchItemsFragment).viewModel.onSelectorClicked(
                (payload as ItemSummary).itemId,
            )
            3 -> {
                val fragment = target as KitAuditFragment
                val item = payload as KitItem
                val viewModel = fragment.viewModel
                toggle(viewModel.selectedIds, item.id)
                viewModel.refreshItems()
                viewModel.refreshSelection()
            }
            4 -> {
                val adapter = target as NordaBexListAdapter
                val setup = payload as Setup
                val viewModel = adapter.viewModel
                // The index is the position of the first setup in sortedNonGlobalSetups whose id
                // matches, or -1 if none matches; -1 is stored unchanged.
                val index = viewModel.featureItem.sortedNonGlobalSetups.indexOfFirst {
                    setupIdOf(it) == setup.setupId
                }
                val state = viewModel.selectionState
                state.selectedIndex = index
                state.selectedName = setup.name
                // The mode comes from the same setupId through SetupMode.fromId, after the index
                // and name are stored.
                viewModel.selectMode(SetupMode.fromId(setup.setupId))
                // isExpanded is cleared last, after the selection and mode are set.
                state.isExpanded = false
            }
            5 -> {
                val fragment = target as MemberRoleFragment
                val role = payload as RoleSummary
                val viewModel = fragment.viewModel
                // indexOf compares with equals and returns the first match, or -1 if the role is
                // absent; selectedRole is still set either way.
                val index = viewModel.roles.indexOf(role)
                viewModel.roleState.selectedIndex = index
                viewModel.selectedRole = role
            }

            else -> {
                val item = target as Entry
                val fragment = payload as EntryListFragment
                val viewModel = fragment.viewModel
                // The entry is handled in a coroutine, so the click returns before onEntryClicked
                // finishes.
                viewModel.launch { viewModel.onEntryClicked(item) }
            }
        }
    }
}
