package transferui

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import java.util.Date

/** The transfer flow's screens: a kit's items, the transfer list, an item's detail and the transfer summary. */
interface TransferScreens {
    val pop: FragmentEffect
    val finish: NavigationEffect

    fun createTransferKitItemsScreen(destinationId: Long): FragmentEffect

    fun createTransferListScreen(itemIds: List<Long>, kitContainerList: List<Long>): FragmentEffect

    fun itemDetail(id: Int): NavigationEffect

    fun createTransferSummaryScreen(
        showClose: Boolean,
        resultType: Int,
        notes: String,
        dateTime: Date,
        destinationPlaceId: Long?,
        toolboxId: Int?,
        ezAcctId: Long?,
        itemIds: List<Long>,
        kitContainerIds: List<Long>,
    ): FragmentEffect
}
