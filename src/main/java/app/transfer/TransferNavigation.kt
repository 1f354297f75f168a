/*
 * Implements the transfer flow's navigation actions; each returns an effect that shows a screen
 * only when it is later run against a host. The four constructor factories are kept here, so
 * TransferScannerAction and TransferKitItemsAction, which are built with this instance, can read
 * them at invoke time, while the list and summary lambdas use them directly. The inventory-items
 * screen and the filter dialog are instead instantiated by class name through the host's fragment
 * factory, and item detail starts ItemDetailActivity with an intent. The list, scanner, kit and
 * inventory-items screens each get a distinct result key from AddItemsToTransferResults.
 */
package app.transfer

import app.bundle.bundleOfPairs
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.nav.keys.paramsKey
import app.inventory.grouplist.TransferListFragment
import app.transfer.kit.ButtonVisibility
import app.transfer.kit.TransferKitItemsFragment
import app.transfer.nav.TransferNavigationActions
import app.tuple.ValuePair
import transfersummary.TransferSummaryFragment
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment
import android.content.Intent
import java.util.Date
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.transfer.additemstotransfer.AddItemsToTransferResults
import onekey.places.transfer.transferlist.TransferListParams
import onekey.places.transfer.transfersummary.TransferSummaryParams
import onekey.places.transfer.transferscanner.TransferScannerFragment

class TransferNavigation(
    val transferKitItemsFactory: TransferKitItemsFragment.TransferKitItemsFragmentFactory,
    val transferListFactory: TransferListFragment.Factory,
    val transferScannerFactory: TransferScannerFragment.Factory,
    val transferSummaryFactory: TransferSummaryFragment.ParamsFactory
) : TransferNavigationActions {

    /**
     * finish and pop are getters, so each read yields a new effect object, whereas
     * inventoryListFilter is created once and the same object is returned on every read.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val inventoryListFilter: AltFragmentEffect = TransferInventoryFilterAction()

    /**
     * Only packages the arguments, and nothing is shown until the returned action is invoked with
     * a host. The action's constructor takes placeId and toPlaceId first, so its positional order
     * differs from this method's order.
     */
    override fun createTransferScanner(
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
        kitIdsInAnUpcomingTransfer: List<Long>
    ): TransferScannerAction =
        TransferScannerAction(
            this,
            placeId,
            toPlaceId,
            ids,
            kitIds,
            isAutoScan,
            notes,
            date,
            fromId,
            count,
            toId,
            idsInAnUpcomingTransfer,
            kitIdsInAnUpcomingTransfer
        )

    /**
     * Null ids or kitIds become empty lists before they reach TransferListParams, so the list
     * screen never receives null; for example, createTransferList(null, listOf(5L)) yields ids []
     * and kitIds [5].
     */
    override fun createTransferList(ids: List<Long>?, kitIds: List<Long>?): FragmentEffect {
        return FragmentEffect { host ->
            host.addFragment(transferListFactory.create(
                TransferListParams(
                    ids.orEmpty(),
                    kitIds.orEmpty(),
                    AddItemsToTransferResults.TransferListResult
                )
            ), true)
        }
    }

    /**
     * Unlike the list effect, this passes null ids and kitIds through unchanged, and its placeId
     * is required rather than nullable.
     */
    override fun createTransferSummary(
        isAutoScan: Boolean,
        placeId: Int,
        notes: String,
        date: Date?,
        fromId: Long?,
        count: Int?,
        toId: Long?,
        ids: List<Long>?,
        kitIds: List<Long>?
    ): FragmentEffect {
        return FragmentEffect { host ->
            host.addFragment(
                transferSummaryFactory.create(
                    TransferSummaryParams(
                        isAutoScan,
                        placeId,
                        notes,
                        date,
                        fromId,
                        count,
                        toId,
                        ids,
                        kitIds
                )), true
            )
        }
    }

    /**
     * Wraps the item id in PlaceItemDetailParams; the activity is started only when the returned
     * effect is invoked.
     */
    override fun itemDetail(inventoryItemId: Int): NavigationEffect =
        TransferItemDetailAction(PlaceItemDetailParams(inventoryItemId))

    /**
     * Delegates straight to TransferInventoryItemsAction, so the non-null requirement on
     * inventoryItemGroup is checked only when that action is invoked.
     */
    override fun createTransferInventoryItems(
        inventoryItemGroup: InventoryItemGroupSummary?,
        selectedIds: Set<Long>?,
        allSelectedItems: LinkedHashSet<Long>,
        allKitSelectedItems: LinkedHashSet<Long>,
        idsInAnUpcomingTransfer: List<Long>,
        kitIdsInAnUpcomingTransfer: List<Long>
    ): TransferInventoryItemsAction =
        TransferInventoryItemsAction(
            inventoryItemGroup = inventoryItemGroup,
            selectedIds = selectedIds,
            allSelectedItems,
            allKitSelectedItems,
            idsInAnUpcomingTransfer,
            kitIdsInAnUpcomingTransfer
        )

    override fun createTransferKitItems(kitId: Long, selectedKitItems: ButtonVisibility?): TransferKitItemsAction =
        TransferKitItemsAction(this, kitId, selectedKitItems)

    /**
     * Creates the filter dialog by class name through the host's fragment factory, then hands it
     * to showDialogOnce together with its class name and android.R.id.content, the platform id of
     * the activity's content view.
     */
    class TransferInventoryFilterAction : AltFragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val classLoader = TransferInventoryListFilterDialogFragment::class.java.classLoader
            val fragment = fragmentHost.fragmentFactory.instantiate(
                classLoader!!,
                TransferInventoryListFilterDialogFragment::class.java.name
            ) as TransferInventoryListFilterDialogFragment
            fragmentHost.showDialogOnce(
                TransferInventoryListFilterDialogFragment::class.java.name,
                fragment,
                android.R.id.content
            )
        }
    }

    /**
     * Starts ItemDetailActivity from the host's screen context and places the params in the intent
     * extras.
     */
    class TransferItemDetailAction(private val params: PlaceItemDetailParams) : NavigationEffect {
        override fun invoke(contextHost: ContextHost) {
            val context = contextHost.screenContext
            val intent = Intent(contextHost.screenContext, ItemDetailActivity::class.java)
            // The activity reads its params from the extra under its own key
            val itemDetailKey = paramsKey(ItemDetailActivity::class)
            intent.putExtras(bundleOfPairs(ValuePair(itemDetailKey.key, params)))
            context.startActivity(intent)
        }
    }
}
