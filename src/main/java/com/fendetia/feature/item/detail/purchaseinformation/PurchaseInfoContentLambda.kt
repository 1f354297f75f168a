/*
 * Renders the purchase information screen for a given state. It builds one handler object per
 * callback around the fragment's view model and passes them, with the padding, to
 * PurchaseInformationScreen.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import purchase.PurchaseInformationScreen
import app.purchase.details.PurchaseInformationState

class PurchaseInfoContentLambda(
    private val state: PurchaseInformationState,
    private val screen: PurchaseInformationFragment,
) {

    @Composable
    fun invoke(paddingValues: PaddingValues) {
        // The handlers are built directly in the composable without remember, so each
        // recomposition creates new instances.
        val viewModel = screen.viewModel()
        val onLocationChange = LocationChangeHandler(viewModel)
        val onValueChange = PurchaseValueChangeHandler(viewModel)
        val onPurchaseDateClicked = ToggleFlagHandler(viewModel)
        val onOrderImageClicked = OrderImageClickHandler(viewModel)
        val onOrderInfoTapped = ToggleSecondaryFlagHandler(viewModel)
        val onItemizationImageClicked = OnItemizationImageClicked(viewModel)
        val onItemizationTapped = OnItemizationTapped(viewModel)
        // State comes from this object's constructor, not from the view model, so the screen shows
        // whatever state this lambda was built with.
        PurchaseInformationScreen(
            paddingValues = paddingValues,
            state = state,
            onPurchaseDateClicked = onPurchaseDateClicked,
            onOrderImageClicked = onOrderImageClicked,
            onOrderInfoTapped = onOrderInfoTapped,
            onItemizationImageClicked = onItemizationImageClicked,
            onItemizationTapped = onItemizationTapped,
            onLocationChange = onLocationChange,
            onValueChange = onValueChange,
        )
    }
}
