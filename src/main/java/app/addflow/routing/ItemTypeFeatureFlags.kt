/*
 * A view-state contract with three boolean checks: a local flag, a web flag and account
 * permission.
 */
package app.addflow.routing

import app.viewmodel.BaseViewModel

interface ItemTypeFeatureFlags : BaseViewModel.ViewState {
    fun isLocalFeatureEnabled(): Boolean
    fun isWebFeatureEnabled(): Boolean
    fun isAccountPermitted(): Boolean
}
