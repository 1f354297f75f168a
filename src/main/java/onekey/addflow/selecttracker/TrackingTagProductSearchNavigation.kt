package onekey.addflow.selecttracker

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.addflow.data.ProductSummary
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the tracking tag's product search goes: a product's detail (a kit's items), back, or the flow's end. */
interface TrackingTagProductSearchNavigation : NavigationEffects {
    fun toProductDetail(productSummary: ProductSummary): FragmentEffect

    sealed class TrackingTagProductSearchResults<T>(id: String) : ResultKeyGroup<T>(id) {
        /** The kit item chosen on the kit's items. */
        @Parcelize
        object KitSerialNumber : TrackingTagProductSearchResults<ProductSummary>("tracking tag kit serial number")
    }
}
