/*
 * Opens the image picker for the itemization. It gathers the resource provider, the view model's
 * onItemizationClick observer, an optional confirm callback and a settings-prompt callback, then
 * builds one effect from them and emits it through the view model.
 */
package app.purchase.details

import app.ui.imagepicker.ImagePickerEffectBuilder
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel

internal class ShowItemizationAction(private val viewModel: PurchaseInformationViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        val resourceProvider = viewModel.resourceProvider
        val itemizationUrl = viewModel.purchaseInfo.itemizationUrl
        // Removing the itemization is only offered when one is present
        val onConfirmCallback: Function0<Unit>? =
            if (itemizationUrl == null || itemizationUrl.isBlank()) null else ClearItemizationAction(viewModel)
        val askToNavigateToSettingsFunction = AskToNavigateToSettingsFunction(viewModel)
        val locationObserver = viewModel.onItemizationClick
        viewModel.effect(
            ImagePickerEffectBuilder(
                resourceProvider,
                locationObserver,
                onConfirmCallback,
                askToNavigateToSettingsFunction
            ).build()
        )
    }
}
