/*
 * Emits the view model's imageRouter.appSettings navigation effect. The settings dialog receives
 * this object as its result callback.
 */
package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel

internal class SettingsNavigationAction(private val viewModel: PurchaseInformationViewModel) :
    Function0<Unit> {

    override operator fun invoke() {
        viewModel.effect(viewModel.imageRouter.appSettings)
    }

}
