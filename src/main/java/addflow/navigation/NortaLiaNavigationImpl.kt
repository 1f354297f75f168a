/*
 * Maps the NortaLia product-search destinations to navigation effects. Each method returns a new
 * effect object, and nothing happens until the caller invokes that effect on a host. Add-item goes
 * through NortaLiaAddItemAction, tool detail through ItemDetailAction, and claim-ownership through
 * the private BriveVexAction, which shows ClaimOwnershipFragment as a dialog. Finish and pop build
 * the same activity and stack effects as the other navigations.
 */
package addflow.navigation

import android.os.Parcelable
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import fragmentcreation.FragmentCreation
import hostchecks.HostChecks
import navaction.NavAction
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.product.search.NortaLiaNavigation
import onekey.data.primitive.ToolId

internal class NortaLiaNavigationImpl : NortaLiaNavigation {

    /**
     * NavAction.FINISH is fixed here, and only the item id and tool id come from the caller; for
     * example, toInventoryItem(7, toolId) yields ItemAndToolId(FINISH, 7, toolId).
     */
    override fun toInventoryItem(itemId: Int, toolId: ToolId): NortaLiaAddItemAction {
        return NortaLiaAddItemAction(
            AddItemParams.ItemAndToolId(
                NavAction.FINISH,
                itemId,
                toolId
            )
        )
    }

    override fun toToolDetail(itemId: Int): ItemDetailAction {
        return ItemDetailAction(ItemDetailParams(itemId))
    }

    /**
     * The result marker is always BriveVex; only params varies between calls.
     */
    override fun toBriveVex(params: ClaimOwnershipParams): AltFragmentEffect {

        return BriveVexAction(NortaLiaNavigation.NortaLiaResults.BriveVex, params)
    }

    override fun getFinish(): NavigationEffect =
        FinishActivityEffect()

    override fun getPop(): FragmentEffect =
        ClearScreenStackAction()

    /**
     * Both fields are typed as Parcelable so they can be placed in the fragment's arguments under
     * BUNDLE_KEY_1 and BUNDLE_KEY_2; ownership receives the result marker passed in by toBriveVex.
     */
    private class BriveVexAction(val ownership: Parcelable, val params: Parcelable) :
        AltFragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            val fragmentFactory = HostChecks.checkedFragmentFactory(fragmentHost, "t", "getFragmentFactory(...)")
            val classLoader = ClaimOwnershipFragment::class.java.classLoader
            val fragment = FragmentCreation.instantiate(
                ClaimOwnershipFragment::class.java,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as ClaimOwnershipFragment
            // The dialog tag built below uses the string form of both values, so two params with
            // equal string forms produce the same tag.
            fragment.withArguments(
                    BundlePair(fragment.BUNDLE_KEY_1, ownership),
                    BundlePair(fragment.BUNDLE_KEY_2, params)
            )
            // Tag is the fragment class name followed by both arguments
            fragmentHost.showDialogOnce(
                ClaimOwnershipFragment::class.java.name + ownership + params,
                fragment,
                android.R.id.content
            )
        }
    }
}
