package onekey.addflow.selecttracker

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.AltFragmentEffect
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.inventory.data.InventoryItemTrackingTagSummary

/** Where the attachment of a tracking tag goes: back, the choice of the item that takes the tag, and the tag's claim. */
interface AddTrackingTagNavigation {
    val finish: NavigationEffect
    val pop: FragmentEffect
    val rollupToBase: FragmentEffect

    /** The choice of an inventory item, which answers under [AddTrackingTagResults.ExistingItemResult]. */
    val existingItem: FragmentEffect

    /** The claim of the tag for the item that [params] name. */
    fun openBriveVex(params: ClaimOwnershipParams): AltFragmentEffect

    /** The tracking tag's product screen for [params]. */
    fun openProductSearch(params: TrackingTagProductParams): FragmentEffect

    /** The tracking tag's product search, which answers under [AddTrackingTagResults.ProductSearchResult]. */
    fun getProductSearchResult(): FragmentEffect

    /** The education modal that [params] fill. */
    fun openEducationModal(params: onekey.compose.controls.EducationModalParams): AltFragmentEffect

    /** [openBriveVex], under the name that the view model calls. */
    fun briveVex(params: ClaimOwnershipParams) = openBriveVex(params)

    sealed class AddTrackingTagResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        object ExistingItemResult : AddTrackingTagResults<InventoryItemTrackingTagSummary>("add tracking tag existing item")

        @Parcelize
        object ProductSearchResult : AddTrackingTagResults<onekey.addflow.data.ProductSummary>("add tracking tag product search")

        @Parcelize
        object BriveVex : AddTrackingTagResults<results.ClaimOwnershipResult>("add tracking tag claim")
    }
}
