/*
 * Builds an inventory list fragment for one tool by taking a fragment from the provider and giving
 * it arguments that hold type INVENTORY and the tool id.
 */
package onekey.inventory.list

import androidx.core.os.bundleOf
import onekey.data.primitive.ToolId
import tools.FragmentType
import tools.InventoryListFragmentProvider

class InventoryListFragmentFactory(
    private val provider: InventoryListFragmentProvider,
) : InventoryListFragment.Factory {
    override fun createFragment(toolId: ToolId): InventoryListFragment {
        val arguments = bundleOf(
            Pair("type", FragmentType.INVENTORY),
            Pair("toolId", toolId)
        )
        // The arguments are set before the fragment is returned, so they are in place before the
        // caller uses it.
        return provider.get().apply {
            this.arguments = arguments
        }
    }
}
