/*
 * Turns transfer navigation requests into effects that run later against a host. Each fragment
 * screen wraps its arguments in a params object, asks the matching injected factory for a fragment
 * and adds it with addToBackStack set to true. The item detail request starts an activity instead.
 * Nothing happens until a returned effect is invoked, so the fragment or intent is created at that
 * point, once per invocation.
 */
package app.places.transfer

import android.content.Intent
import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import java.util.Date
import app.transfer.kit.TransferKitItemsFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import navigation.addFragment
import navkeys.keyOf
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.places.transfer.transferkititems.TransferKitItemsParams
import onekey.places.transfer.transferlist.TransferListParams
import onekey.places.transfer.transferscanner.TransferScannerResults
import onekey.places.transfer.transfersummary.TransferSummaryParams
import app.inventory.grouplist.TransferListFragment
import transfersummary.TransferSummaryFragment
import transferui.TransferScreens

class TransferScreenFactory(
    private val itemFactory: TransferKitItemsFragment.TransferKitItemsFragmentFactory,
    private val transferListFactory: TransferListFragment.Factory,
    private val transferSummaryFactory: TransferSummaryFragment.ParamsFactory
) : TransferScreens {

    override fun createTransferKitItemsScreen(
        destinationId: Long
    ): FragmentEffect = FragmentEffect { host ->
        host.addFragment(
            fragment = itemFactory.create(
                params = TransferKitItemsParams(
                    destinationId
                )
            ),
            addToBackStack = true
        )
    }

    /**
     * listType is fixed to TransferListResult, so every list opened from here carries that type;
     * both id lists are passed on as given, including empty ones.
     */
    override fun createTransferListScreen(
        itemIds: List<Long>,
        kitContainerList: List<Long>
    ): FragmentEffect = FragmentEffect { host ->
        host.addFragment(
            fragment = transferListFactory.create(
                params = TransferListParams(
                    itemIds = itemIds,
                    kitContainers = kitContainerList,
                    listType = TransferScannerResults.TransferListResult
                )
            ),
            addToBackStack = true
        )
    }

    /**
     * The params are built once, when itemDetail is called, so every run of the returned effect
     * reuses the same PlaceItemDetailParams.
     */
    override fun itemDetail(id: Int): NavigationEffect {
        val params = PlaceItemDetailParams(
            id
        )
        // Opens the item detail activity with the params stored under the activity's key
        return NavigationEffect { host ->
            val screenContext = host.screenContext
            val intent = Intent(host.screenContext, ItemDetailActivity::class.java)
            intent.putExtras(bundleOf(keyOf(ItemDetailActivity::class).key to params))
            screenContext.startActivity(intent)
        }
    }

    /**
     * All nine arguments are forwarded by position, so their order must match the
     * TransferSummaryParams constructor; the nullable ids are passed on as null when absent.
     */
    override fun createTransferSummaryScreen(
        showClose: Boolean,
        resultType: Int,
        notes: String,
        dateTime: Date,
        destinationPlaceId: Long?,
        toolboxId: Int?,
        ezAcctId: Long?,
        itemIds: List<Long>,
        kitContainerIds: List<Long>
    ): FragmentEffect = FragmentEffect { host ->
        host.addFragment(
            fragment = transferSummaryFactory.create(
                params = TransferSummaryParams(
                    showClose,
                    resultType,
                    notes,
                    dateTime,
                    destinationPlaceId,
                    toolboxId,
                    ezAcctId,
                    itemIds,
                    kitContainerIds
                )
            ),
            addToBackStack = true
        )
    }

    /**
     * pop and finish are getters, so each access yields a new effect instance.
     */
    public override val pop: FragmentEffect get() = ClearScreenStackAction()

    public override val finish: NavigationEffect get() = FinishActivityEffect()
}
