/*
 * Implements the connect-tick navigation contract. pop and finish yield fresh stack-clearing and
 * activity-finishing effects, browser wraps a view intent for a URL, and addItem packages a
 * product id, number and serial into an AddItemInvoker.
 */
package addtick

import actions.NavAction
import android.content.Intent
import android.net.Uri
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.support.AppUtils
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.tick.ConnectTickNavigation
import onekey.data.primitive.ProductId
import onekey.location.tracking.options.TrackingOptionsSetup

class ConnectTickNavigationImpl : ConnectTickNavigation {

    init {
        // Evaluated only for their initialisation; the values are not kept.
        Intent("android.settings.BLUETOOTH_SETTINGS")
        ConnectTickNavigation.ConnectTickResults.TrackingOptions
        TrackingOptionsSetup.LocationPermission.REQUIRE_BACKGROUND
    }

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Uri.parse does not validate url, so any string becomes a VIEW intent, which
     * AppUtils.intentAction turns into an effect bound to this navigation.
     */
    override fun browser(url: String): NavigationEffect {
        val result = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        return AppUtils.intentAction(this, result)
    }


    override fun addItem(productId: ProductId, id: Int, serialNumber: String): AddItemInvoker {
        // The params are built per call, so each returned invoker carries only its own product id,
        // number and serial, with NavAction.FINISH ahead of them.
        val params = AddItemParams.Tick(
            NavAction.FINISH,
            productId,
            id,
            serialNumber
        )

        return AddItemInvoker(params)
    }
}
