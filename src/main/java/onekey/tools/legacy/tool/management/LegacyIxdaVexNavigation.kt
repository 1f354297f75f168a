package onekey.tools.legacy.tool.management

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import claim.ClaimOwnershipResult
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/** The ways out of the legacy tool management screen ([IxdaVexFragment]), as `app.ixdavex.IxdaVexNavigationImpl` gives them. */
interface LegacyIxdaVexNavigation : NavigationEffects {
    fun manageProfiles(mpbid: Mpbid): NavigationEffect

    fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect

    /** The add-item form for the tool of [productId] at [position], with its [serialNumber]. */
    fun addItem(productId: ProductId, position: Int, serialNumber: String): NavigationEffect

    fun addItemById(id: Int): NavigationEffect

    fun addItemDefault(): NavigationEffect

    /** The connected tool's controls. */
    fun lorvoVel(): NavigationEffect

    fun itemDetail(inventoryItemId: Int): NavigationEffect

    /** The management screen of the tool that [params] name. */
    fun ixdaVex(params: LegacyIxdaVexParams): FragmentEffect

    /** The keys under which the screens that the management opens hand their results back. */
    abstract class IxdaVexResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        data object BriveVex : IxdaVexResults<ClaimOwnershipResult>("legacy tool management claim ownership")

        @Parcelize
        data object AddItemResult : IxdaVexResults<Boolean>("legacy tool management add item")
    }
}
