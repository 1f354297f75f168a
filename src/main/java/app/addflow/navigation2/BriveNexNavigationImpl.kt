/*
 * Add-flow navigation that turns each BriveNexNavigation request into a ready effect.
 * ClaimFlowNavigator members are delegated to the given navigator, and finish and pop are
 * forwarded to it explicitly. Item and product requests build new AddItemByIdAction or
 * AddProductSummaryAction values, each with POP as the nav action. Search, navigated-fragment and
 * manufacturer-list effects are made once for each instance and returned again on every call. The
 * barcode request becomes an intent effect rather than a fragment.
 */
package app.addflow.navigation2

import addtoinventory.search.ProductComposeHost
import android.content.Intent
import android.net.Uri
import app.addflow.routing.ClaimFlowNavigator
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nortalia.ScannerScreen
import intents.IntentEffects
import navigation.NavAction
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.add.item.AddItemProductSummary
import onekey.addflow.brivenex.BriveNexNavigation
import onekey.addflow.brivenex.BriveNexViewModel
import provider.Provider

class BriveNexNavigationImpl(
    val delegate: ClaimFlowNavigator,
    val productSearchFragmentProvider: Provider<app.dialogs.ScreenRoute>,
    val productSearchA2IFragmentProvider: Provider<ProductComposeHost>,
) : BriveNexNavigation,
    ClaimFlowNavigator by delegate {
    /**
     * The fragment is fetched from the provider when the effect runs, not when this object is
     * built.
     */
    val productSearchAction: FragmentEffect = object : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            addFragment(fragmentHost, productSearchFragmentProvider.get(), true)
        }
    }
    val a2iSearchAction: FragmentEffect = object : FragmentEffect {
        override fun invoke(fragmentHost: FragmentHost) {
            addFragment(fragmentHost, productSearchA2IFragmentProvider.get(), true)
        }
    }
    /**
     * These two effects hold no state, so one instance of each serves every request.
     */
    val navigatedFragmentAction: FragmentEffect = OpenNavigatedFragmentAction()
    val searchableManufacturerAction: FragmentEffect = SearchableManufacturerAction()

    override val finish: NavigationEffect
        get() = delegate.finish
    override val pop: FragmentEffect
        get() = delegate.pop
    override fun getTickList(): FragmentEffect = productSearchAction
    /**
     * Unlike the list effects, a new CreateKitAction is built on each call.
     */
    override fun getOneKeyList(): FragmentEffect = CreateKitAction()
    override fun getItemType(itemTypeId: Int): AddItemByIdAction =
        AddItemByIdAction(
            AddItemParams.ItemId(
                navAction = NavAction.POP,
                itemTypeId = itemTypeId,
                analyticCustomDimensions = null,
            ),
        )

    /**
     * The name goes only into the analytics map; for example, name "Drill" gives mapOf("item_type"
     * to "Drill") with itemTypeId fixed to OTHER_ITEM.
     */
    override fun openOtherItem(name: String): AddItemByIdAction =
        AddItemByIdAction(
            AddItemParams.ItemId(
                navAction = NavAction.POP,
                itemTypeId = BriveNexViewModel.OTHER_ITEM,
                analyticCustomDimensions = mapOf("item_type" to name),
            ),
        )

    /**
     * Here the id is set through the manufacturerId parameter, while getInventoryItemById passes
     * its id as the first positional argument of AddItemProductSummary.
     */
    override fun openManufacturer(manufacturerId: Long): AddProductSummaryAction =
        AddProductSummaryAction(
            AddItemParams.ProductSummary(
                navAction = NavAction.POP,
                productSummary = AddItemProductSummary(manufacturerId = manufacturerId),
            ),
        )

    override fun getManufacturerList(): FragmentEffect = a2iSearchAction

    /**
     * The URL is wrapped in an ACTION_VIEW intent; Uri.parse does not check the string, so a bad
     * URL only shows up when the intent is resolved.
     */
    override fun getBarcodeDetails(productsUrl: String): IntentNavigationEffect =
        IntentEffects.openIntent(this, Intent(Intent.ACTION_VIEW, Uri.parse(productsUrl)))

    override fun getInventoryItemById(productId: Long): AddProductSummaryAction =
        AddProductSummaryAction(
            AddItemParams.ProductSummary(
                navAction = NavAction.POP,
                productSummary = AddItemProductSummary(productId),
            ),
        )

    override fun getNavigatedFragment(): FragmentEffect = navigatedFragmentAction

    /**
     * A new effect is built for each result key.
     */
    override fun getNearbyToolDetails(resultKey: BriveNexNavigation.BriveNexResults.NearbyToolResult): NearbyToolResultAction =
        NearbyToolResultAction(resultKey)

    override val searchableManufacturerList: FragmentEffect
        get() = searchableManufacturerAction
}
