package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel
import kotlin.jvm.functions.Function0

internal class SettingsNavigationAction(private val viewModel: PurchaseInformationViewModel) :
    Function0<Unit> {

    override operator fun invoke() {
        // Emits the app-settings effect held by the view model's imageRouter.
        viewModel.effect(viewModel.imageRouter.appSettings)
    }

}
