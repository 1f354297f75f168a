/*
 * Builds the screen state for one role's detail page from the account's role permissions, a
 * resource provider and one feature flag. The init block runs once, at construction. It formats
 * the header and info strings from the role name and sets each row's visibility from one
 * permission check. It also sets the sub-header flag if any of the counted permissions hold. Three
 * rental-rate rows also need the flag's isDiagnosticsUploading to be true. The results go into an
 * inner state object whose properties are delegated to ObservableViewState, and nothing in this
 * class recomputes them after construction.
 */
package app.roles

import viewmodelfactory.ViewModelFactoryBase
import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import app.featureflags.FeatureFlagSource
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel.ViewState
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions

class RoleDetailViewModel(
    coroutineScope: CoroutineScope2,
    val navigation: InventoryItemDetails,
    val accountPermissions: RolePermissions,
    val resourceProvider: ResourceProvider,
    val featureToggleWeb: FeatureFlagSource
) : ActivityAwareViewModel<RoleDetailViewState>(coroutineScope) {

    /**
     * This must stay above the init block. Kotlin runs property initializers and init blocks in
     * source order, so moving it below would leave viewState unset when init writes to it.
     */
    override val viewState = RoleDetailViewStateImpl()

    /**
     * Contract for handing out an Android ViewModelProvider.Factory that builds this view model;
     * RoleViewModelFactory implements it.
     */
    interface RoleViewModelFactoryProvider : ViewModelFactoryBase<RoleDetailViewModel> {
        fun create(): ViewModelProvider.Factory
    }

    init {
        // roleName is passed twice, as two format arguments of role_info, and a null name becomes
        // an empty string through orEmpty.
        viewState.roleInfoText = resourceProvider.getString(
            R.string.role_info,
            accountPermissions.roleName.orEmpty(),
            accountPermissions.roleName.orEmpty()
        )
        viewState.roleHeaderText = resourceProvider.getString(
            R.string.role_header,
            accountPermissions.roleName.orEmpty()
        )

        // Sub-header shows when at least one listed permission holds. The rental rate three count
        // only while isDiagnosticsUploading is true, so with the toggle off they never reveal it
        // alone.
        viewState.iCanSubHeaderVisible = accountPermissions.canCreateRoles() ||
                accountPermissions.isActive() ||
                accountPermissions.canTransferTools() ||
                accountPermissions.canOverrideLocks() ||
                accountPermissions.canViewNearby() ||
                accountPermissions.canViewHistory() ||
                accountPermissions.canPrintLabels() ||
                accountPermissions.canLockUnlock() ||
                accountPermissions.canExportData() ||
                accountPermissions.canApproveTransfers() ||
                accountPermissions.canDeleteTools() ||
                accountPermissions.canSelectTools() ||
                accountPermissions.canScanItems() ||
                accountPermissions.canEditSettings() ||
                accountPermissions.canAccessReports() ||
                // Rental rate permissions only count when the web feature toggle is on
                ((accountPermissions.canBorrowTools() ||
                        accountPermissions.canManageRoles() ||
                        accountPermissions.canManageUsers()) &&
                        featureToggleWeb.isDiagnosticsUploading)

        // Both member-management rows follow the same permission, canEditInventory, so they always
        // appear or hide together.
        viewState.convertToMemberVisible = accountPermissions.canEditInventory()
        viewState.activateDeactivateOrDeleteMembersVisible = accountPermissions.canEditInventory()
        // Each row from here on follows exactly one permission check, with no flag involved. The
        // pairing goes by the code, not by the names; for example, addPeopleVisible follows
        // isActive.
        viewState.addItemsVisible = accountPermissions.canCreateRoles()
        viewState.addPeopleVisible = accountPermissions.isActive()
        viewState.addPlacesVisible = accountPermissions.canTransferTools()
        viewState.deleteItemsVisible = accountPermissions.canOverrideLocks()
        viewState.deletePeopleVisible = accountPermissions.canViewNearby()
        viewState.deletePlacesVisible = accountPermissions.canViewHistory()
        viewState.editManageItemsVisible = accountPermissions.canPrintLabels()
        viewState.editManagePeopleVisible = accountPermissions.canLockUnlock()
        viewState.editManagePlacesVisible = accountPermissions.canExportData()
        viewState.configureToolsVisible = accountPermissions.canApproveTransfers()
        viewState.lockUnlockVisible = accountPermissions.canDeleteTools()
        viewState.readToolDataVisible = accountPermissions.canSelectTools()
        viewState.transfersAndAssignmentsVisible = accountPermissions.canScanItems()
        viewState.viewAllVisible = accountPermissions.canEditTools()
        viewState.createReportsVisible = accountPermissions.canEditSettings()
        viewState.viewItemsAndPeopleAssignedToMyPlacesVisible = accountPermissions.canLoadProfiles()
        viewState.viewItemsAndPlacesAssignedToMeVisible = accountPermissions.canReturnTools()
        viewState.accessNearbyDevicesVisible = accountPermissions.canAccessReports()

        // Rental rate options also depend on the web feature toggle
        viewState.viewRentalRatesVisible =
            accountPermissions.canBorrowTools() && featureToggleWeb.isDiagnosticsUploading
        // Each rental-rate row needs both its own permission and the flag. With canManageRoles
        // true but isDiagnosticsUploading false, this row stays hidden.
        viewState.viewRentalRateSheetsVisible =
            accountPermissions.canManageRoles() && featureToggleWeb.isDiagnosticsUploading
        viewState.manageRentalRatesVisible =
            accountPermissions.canManageUsers() && featureToggleWeb.isDiagnosticsUploading
    }

    /**
     * Backing state that the view reads through RoleDetailViewState. Every property starts as an
     * empty string or false until init overwrites it, and each is a var so init can assign it
     * while the interface offers only read access.
     */
    inner class RoleDetailViewStateImpl : RoleDetailViewState {

        override var roleInfoText: String by ObservableViewState("")
        override var roleHeaderText: String by ObservableViewState("")
        override var iCanSubHeaderVisible: Boolean by ObservableViewState(false)
        override var convertToMemberVisible: Boolean by ObservableViewState(
            false
        )
        override var activateDeactivateOrDeleteMembersVisible: Boolean by ObservableViewState(
            false
        )
        override var addItemsVisible: Boolean by ObservableViewState(false)
        override var addPeopleVisible: Boolean by ObservableViewState(false)
        override var addPlacesVisible: Boolean by ObservableViewState(false)
        override var deleteItemsVisible: Boolean by ObservableViewState(false)
        override var deletePeopleVisible: Boolean by ObservableViewState(false)
        override var deletePlacesVisible: Boolean by ObservableViewState(false)
        override var editManageItemsVisible: Boolean by ObservableViewState(false)
        override var editManagePeopleVisible: Boolean by ObservableViewState(false)
        override var editManagePlacesVisible: Boolean by ObservableViewState(false)
        override var configureToolsVisible: Boolean by ObservableViewState(false)
        override var lockUnlockVisible: Boolean by ObservableViewState(false)
        override var readToolDataVisible: Boolean by ObservableViewState(false)
        override var transfersAndAssignmentsVisible: Boolean by ObservableViewState(
            false
        )
        override var viewAllVisible: Boolean by ObservableViewState(false)
        override var createReportsVisible: Boolean by ObservableViewState(false)
        override var viewItemsAndPeopleAssignedToMyPlacesVisible: Boolean by ObservableViewState(
            false
        )
        override var viewItemsAndPlacesAssignedToMeVisible: Boolean by ObservableViewState(
            false
        )
        override var accessNearbyDevicesVisible: Boolean by ObservableViewState(
            false
        )
        override var viewRentalRatesVisible: Boolean by ObservableViewState(false)
        override var viewRentalRateSheetsVisible: Boolean by ObservableViewState(false)
        override var manageRentalRatesVisible: Boolean by ObservableViewState(false)
    }
}
