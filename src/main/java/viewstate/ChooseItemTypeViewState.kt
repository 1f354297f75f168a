package viewstate

import app.viewmodel.BaseViewModel

/**
 * What the item type choice shows besides its item types: the product search for an account that may edit the
 * inventory, the QR scan when the tracker QR scan is switched on, the nearby tools for a user who may see them.
 */
data class ChooseItemTypeViewState(
    val accountPermitted: Boolean,
    val isWebFeatureEnabled: Boolean,
    val isLocalFeatureEnabled: Boolean,
) : BaseViewModel.ViewState
