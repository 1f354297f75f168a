package onekey.openlink.toolcontrol.ui.baseline

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.data.primitive.ProductId

/** The ways out of a baseline tool's management, as `app.ixdavex.navigation.IxdaVexNavigator` gives them. */
interface BaselineToolManagementNavigation : NavigationEffects {
    fun itemDetail(inventoryItemId: Int): NavigationEffect

    /** The tool's details screen. */
    fun toolDetails(): FragmentEffect

    fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect

    /** The add-item form for the tool of [productId] at [position], with its [serialNumber]. */
    fun addInventoryItem(productId: ProductId, position: Int, serialNumber: String): NavigationEffect

    fun addItemAtPosition(position: Int): NavigationEffect

    fun addItem(): NavigationEffect
}
