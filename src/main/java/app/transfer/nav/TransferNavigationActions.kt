/*
 * The effect properties are fixed destinations; each method builds an effect from the ids, places,
 * notes and date passed to it, so the transfer's selection is handed on from screen to screen in
 * these arguments.
 */
package app.transfer.nav

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.transfer.kit.ButtonVisibility
import java.util.Date
import onekey.inventory.data.InventoryItemGroupSummary

/** The transfer flow's navigation: its scanner, list, summary, a group's and a kit's items, an item's detail, the list's filter. */
interface TransferNavigationActions {
    val finish: NavigationEffect
    val pop: FragmentEffect
    val inventoryListFilter: AltFragmentEffect

    fun createTransferScanner(
        ids: List<Long>?,
        kitIds: List<Long>?,
        isAutoScan: Boolean,
        placeId: Int?,
        toPlaceId: Int?,
        notes: String,
        date: Date?,
        fromId: Long?,
        count: Int?,
        toId: Long?,
        idsInAnUpcomingTransfer: List<Long>,
        kitIdsInAnUpcomingTransfer: List<Long>,
    ): FragmentEffect

    fun createTransferList(ids: List<Long>?, kitIds: List<Long>?): FragmentEffect

    /**
     * Unlike the scanner's, placeId here is not nullable, so a place must be known before the
     * summary opens.
     */
    fun createTransferSummary(
        isAutoScan: Boolean,
        placeId: Int,
        notes: String,
        date: Date?,
        fromId: Long?,
        count: Int?,
        toId: Long?,
        ids: List<Long>?,
        kitIds: List<Long>?,
    ): FragmentEffect

    fun itemDetail(inventoryItemId: Int): NavigationEffect

    /**
     * The LinkedHashSet parameters keep their ids in the order they were added.
     */
    fun createTransferInventoryItems(
        inventoryItemGroup: InventoryItemGroupSummary?,
        selectedIds: Set<Long>?,
        allSelectedItems: LinkedHashSet<Long>,
        allKitSelectedItems: LinkedHashSet<Long>,
        idsInAnUpcomingTransfer: List<Long>,
        kitIdsInAnUpcomingTransfer: List<Long>,
    ): FragmentEffect

    /**
     * A null selectedKitItems is allowed besides the three ButtonVisibility values.
     */
    fun createTransferKitItems(kitId: Long, selectedKitItems: ButtonVisibility?): FragmentEffect
}
