/*
 * Implements the legacy IxdaVex navigation contract by turning each request into an effect object
 * that runs later against a host. Starters launch activities from the host's screen context, while
 * the dialog shower and the route act on a fragment host. Nothing happens until a caller invokes
 * the returned effect. The injected management component is read only by IxdaVexRoute, which
 * receives this instance to build its fragment.
 */
package app.ixdavex

import app.nav.core.AltFragmentEffect
import app.nav.core.ArgumentKeys
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import app.util.convert.ValueHelpers
import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.add.item.AddItemActivity
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.application.navigation.connected.IxdaVexItemDetailParams
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.tools.legacy.tool.management.LegacyIxdaVexNavigation
import onekey.tools.legacy.tool.management.LegacyIxdaVexParams
import onekey.tools.legacy.tool.management.IxdaVexFragment
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity

class IxdaVexNavigationImpl(val management: IxdaVexFragment.IxdaVexComponent) :
    LegacyIxdaVexNavigation {
    /**
     * The Mpbid is handed to the starter as its profile extra, which the starter types as Any.
     */
    override fun manageProfiles(mpbid: Mpbid) = ManageProfilesStarter(mpbid)

    /**
     * Every call passes the BriveVex result value, which the shower stores as a fragment argument
     * beside the claim params.
     */
    override fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect = BriveVexFragmentShower(
        LegacyIxdaVexNavigation.IxdaVexResults.BriveVex,
        params
    )

    /**
     * Packs the three values into one InventoryItemDetails so the activity receives them as a
     * single extra.
     */
    override fun addItem(productId: ProductId, position: Int, serialNumber: String): NavigationEffect =
        AddItemBySerialStarter(AddItemParams.InventoryItemDetails(productId, position, serialNumber))

    override fun addItemById(id: Int): NavigationEffect = AddItemByIdStarter(AddItemParams.AddItemByIdParams(id))

    override fun addItemDefault(): NavigationEffect = AddItemDefaultStarter()

    override fun lorvoVel() = LorvoVelStarter()

    override fun itemDetail(inventoryItemId: Int): NavigationEffect = ItemDetailStarter(IxdaVexItemDetailParams(inventoryItemId))

    /**
     * Passes this instance so the route can reach the management component when it runs.
     */
    override fun ixdaVex(params: LegacyIxdaVexParams) = IxdaVexRoute(this, params)

    /**
     * Getter, not a stored value: each read returns a new FinishActivityEffect.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Also rebuilt on each read, like finish.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Same launch as the serial starter, but the extra holds only the item id.
     */
    private class AddItemByIdStarter constructor(private val params: AddItemParams.AddItemByIdParams) :
        NavigationEffect {
        override fun invoke(p1: ContextHost) {
            p1.screenContext.startActivity(Intent(p1.screenContext, AddItemActivity::class.java).apply {
                putExtras(bundleOf(ValueHelpers.bundleKeyOf<Any>(AddItemActivity::class).key to params))
            })
        }
    }

    /**
     * Has no state: the extra is always the shared AddItemDefaultParams object.
     */
    private class AddItemDefaultStarter : NavigationEffect {
        override fun invoke(p1: ContextHost) {
            p1.screenContext.startActivity(Intent(p1.screenContext, AddItemActivity::class.java).apply {
                putExtras(bundleOf(ValueHelpers.bundleKeyOf<Any>(AddItemActivity::class).key to AddItemParams.AddItemDefaultParams))
            })
        }
    }

    /**
     * Shows the claim-ownership screen as a dialog on a fragment host, carrying a result marker
     * and the claim params as arguments.
     */
    private class BriveVexFragmentShower constructor(
        results: LegacyIxdaVexNavigation.IxdaVexResults.BriveVex,
        private val params: Parcelable
    ) : AltFragmentEffect {
        /**
         * Stored as Parcelable so it can go into the argument bundle, which means the BriveVex
         * type must be Parcelable for this assignment to compile.
         */
        private val results: Parcelable = results

        override fun invoke(p1: FragmentHost) {
            // Going through the manager's fragment factory lets a custom factory construct the
            // fragment; the cast throws ClassCastException if it returns another type.
            val fragmentFactory = p1.fragmentManager.fragmentFactory
            val classLoader = ClaimOwnershipFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                ClaimOwnershipFragment::class.java.name
            ) as ClaimOwnershipFragment
            // Attaches the results and the params as the fragment's arguments.
            fragment.withArguments(
                BundlePair(ArgumentKeys.ForFragment.resultsKey(fragment), results),
                BundlePair(ArgumentKeys.ForFragment.paramsKey(fragment), params)
            )
            // The tag joins the class name with the toString of results and params, so different
            // params give different tags; the fragment goes into the android.R.id.content
            // container.
            p1.showDialogOnce(ClaimOwnershipFragment::class.java.name + results + params, fragment, android.R.id.content)
        }
    }

    /**
     * Launches item detail with the inventory item id wrapped in IxdaVexItemDetailParams, keyed by
     * the detail activity class.
     */
    private class ItemDetailStarter constructor(private val params: IxdaVexItemDetailParams) :
        NavigationEffect {
        override fun invoke(p1: ContextHost) {
            p1.screenContext.startActivity(Intent(p1.screenContext, ItemDetailActivity::class.java).apply {
                putExtras(bundleOf(ValueHelpers.bundleKeyOf<Any>(ItemDetailActivity::class).key to params))
            })
        }
    }
}
