package viewstate

import app.viewmodel.BaseViewModel

/**
 * What the item type choice shows besides its item types: the product search for an account that may edit the
 * inventory, the QR scan by the backend's ("web") flags, the nearby tools by the local ones.
 */
data class ChooseItemTypeViewState(
    val accountPermitted: Boolean,
    val isWebFeatureEnabled: Boolean,
    val isLocalFeatureEnabled: Boolean,
) : BaseViewModel.ViewState
