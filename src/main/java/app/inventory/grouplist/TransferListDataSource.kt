/*
 * Names the navigation targets the transfer list can emit (a kit detail fragment and an item
 * detail destination) on top of the inherited navigation effects.
 */
package app.inventory.grouplist

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

interface TransferListDataSource : NavigationEffects {
    fun kitDetail(kitId: Long): FragmentEffect
    fun itemDetail(aiid: Int): NavigationEffect
}
