/*
 * Shows InventoryListFilterDialogFragment as a dialog over the host's content view. It is created
 * through the host's fragment factory and tagged with its class name only, and
 * InventoryListNavigator keeps one shared instance in inventoryListFilter.
 */
package app.inventorylist

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment

class InventoryListFilterAction: AltFragmentEffect {

    override operator fun invoke(target: FragmentHost) {
        val fragment = target.fragmentFactory.instantiate(
            InventoryListFilterDialogFragment::class.java.classLoader,
            InventoryListFilterDialogFragment::class.java.name
        ) as InventoryListFilterDialogFragment
        showDialogOnce(target, InventoryListFilterDialogFragment::class.java.name, fragment, android.R.id.content)
    }

}
