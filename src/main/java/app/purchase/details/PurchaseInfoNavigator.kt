/*
 * Defines navigation for purchase information. On top of the inherited navigation effects, it
 * supplies an app-settings effect, an image-view action built from parameters, and a dialog effect
 * built from a title and a message.
 */
package app.purchase.details

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import purchaseinfo.di.PurchaseInfoImageViewAction
import com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview.PurchaseInfoImageViewParams

interface PurchaseInfoNavigator : NavigationEffects {

    val appSettings: NavigationEffect

    fun buildImageView(params: PurchaseInfoImageViewParams): PurchaseInfoImageViewAction

    fun createDialog(
        title: String,
        message: String
    ): AltFragmentEffect
}
