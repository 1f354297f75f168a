/*
 * Emits a settings dialog effect on the view model, using a SettingsNavigationAction bound to the
 * same view model as its result callback. When run, that callback emits the app-settings
 * navigation effect.
 */
package app.purchase.details

import alertdialog.DialogFactory
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel

internal class AskToNavigateToSettingsFunction(private val viewModel: PurchaseInformationViewModel) :
    Function0<Unit> {

    override operator fun invoke() {
        val onSettingsResult = SettingsNavigationAction(viewModel)
        val effect = DialogFactory.createSettingsDialog(
                viewModel.resourceProvider,
                onSettingsResult
        )
        viewModel.effect(effect)
    }

}
