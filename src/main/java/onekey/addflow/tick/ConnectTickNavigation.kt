package onekey.addflow.tick

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.primitive.ProductId
import onekey.location.tracking.options.TrackingOptionsSetup

/** The ways out of connecting a tick: a page in the browser, and the add-item form for the tick found. */
interface ConnectTickNavigation : NavigationEffects {
    fun browser(url: String): NavigationEffect

    /** The add-item form for the tick [id] of product [productId], with its [serialNumber]. */
    fun addItem(productId: ProductId, id: Int, serialNumber: String): FragmentEffect

    /** The keys under which the tick's screens hand their results back. */
    abstract class ConnectTickResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        data object TrackingOptions : ConnectTickResults<TrackingOptionsSetup.LocationPermission>("connect tick tracking options")

        @Parcelize
        data object AddItemResult : ConnectTickResults<Boolean>("connect tick add item result")
    }
}
