package com.fendetia.feature.item.detail.purchaseinformation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.purchase.details.OnLocationValueChange
import app.purchase.details.PurchaseDetailsBody
import app.purchase.details.PurchaseInformationState
import app.purchase.details.PurchaseInformationUpdate

/**
 * The purchase information's fields, from [state]: each handler acts on [viewModel] (the place of
 * purchase and price typed, the date, the order information and itemization images and their pickers).
 */
@Composable
fun PurchaseInfoContent(state: PurchaseInformationState, viewModel: PurchaseInformationViewModel) =
    PurchaseDetailsBody(
        state = state,
        paddingValues = PaddingValues(),
        onLocationValueChange = LocationChangeHandler(viewModel),
        onPurchaseValueChange = PurchaseValueChangeHandler(viewModel),
        onPurchaseDateClicked = ToggleFlagHandler(viewModel),
        onOrderInformationImageClicked = OrderImageClickHandler(viewModel),
        onOrderInfoTapped = ToggleSecondaryFlagHandler(viewModel),
        onItemizationImageClicked = OnItemizationImageClicked(viewModel),
        onItemizationTapped = OnItemizationTapped(viewModel),
    )

/** Posts a change of the screen's state: it runs in order with the view model's other changes. */
fun PurchaseInformationViewModel.postSetStateMessage(update: PurchaseInformationUpdate) = setState { update(this) }

internal fun PurchaseInformationViewModel.postSetStateMessage(update: OnLocationValueChange) = setState { update(this) }
