/*
 * Shows the signed-in user's own role permissions by binding the role layout to
 * RoleDetailViewModel's state. The fragment gets its view model from the injected factory provider
 * and inflates RoleBinding. On each view state it hides the role name and hands the rest to
 * showPermissions. showPermissions sets the description and header text, then shows or hides each
 * permission row from one flag of the state, so the same binding code serves any screen that
 * inflates the role layout.
 */
package app.roles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.util4.BindingBaseFragment
import databinding.RoleBinding
import ui.screen.ViewModelHost

/**
 * The signed-in user's permissions (the settings screen's My permissions, SettingsNavigation2's RoleSettingsAction):
 * their role and a row for each thing that it lets them do, as [RoleDetailViewModel] sets them; the rows are a role's
 * permission screen's (layout `role`).
 */
class RoleSettingsFragment(
    private val viewModelFactory: RoleDetailViewModel.RoleViewModelFactoryProvider,
) : BindingBaseFragment<RoleBinding>(), ViewModelHost<RoleBinding, RoleDetailViewModel, RoleDetailViewState> {

    /**
     * The factory is asked for only on first access of viewModel, so viewModelFactory must be
     * ready by then; viewModels scopes the instance to this fragment.
     */
    override val viewModel: RoleDetailViewModel by viewModels(factoryProducer = { viewModelFactory.create() })

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        RoleBinding.inflate(inflater, parent, attachToRoot)

    /**
     * No listeners are attached; the rows only reflect state.
     */
    override fun RoleBinding.addViewListeners() {}

    override fun onViewModelInitialized() {}

    override fun RoleBinding.updateView(viewState: RoleDetailViewState) {
        // Set on every update, so the role name stays hidden whatever the state holds.
        roleName.isVisible = false
        showPermissions(viewState)
    }
}

/** A role's description, header and a row for each thing that it allows: My permissions and a role's permission screen. */
fun RoleBinding.showPermissions(viewState: RoleDetailViewState) {
    roleDescription.text = viewState.roleInfoText
    roleHeader.text = viewState.roleHeaderText
    // Each row's visibility follows one Boolean of the state; a false flag makes the row GONE, so
    // hidden rows take no space in the layout.
    roleCanSubHeader.isVisible = viewState.iCanSubHeaderVisible
    roleConvertToMember.isVisible = viewState.convertToMemberVisible
    roleActivateDeactivateOrDeleteMembers.isVisible = viewState.activateDeactivateOrDeleteMembersVisible
    roleAddItems.isVisible = viewState.addItemsVisible
    roleAddPeople.isVisible = viewState.addPeopleVisible
    roleAddPlaces.isVisible = viewState.addPlacesVisible
    roleDeleteItems.isVisible = viewState.deleteItemsVisible
    roleDeletePeople.isVisible = viewState.deletePeopleVisible
    roleDeletePlaces.isVisible = viewState.deletePlacesVisible
    roleEditManageItems.isVisible = viewState.editManageItemsVisible
    roleEditManagePeople.isVisible = viewState.editManagePeopleVisible
    roleEditManagePlaces.isVisible = viewState.editManagePlacesVisible
    roleConfigureTools.isVisible = viewState.configureToolsVisible
    roleLockUnlock.isVisible = viewState.lockUnlockVisible
    roleReadToolData.isVisible = viewState.readToolDataVisible
    roleTransfersAndAssignments.isVisible = viewState.transfersAndAssignmentsVisible
    roleViewAll.isVisible = viewState.viewAllVisible
    roleCreateReports.isVisible = viewState.createReportsVisible
    roleViewItemsAndPeopleAssignedToMyPlaces.isVisible = viewState.viewItemsAndPeopleAssignedToMyPlacesVisible
    roleViewItemsAndPlacesAssignedToMe.isVisible = viewState.viewItemsAndPlacesAssignedToMeVisible
    roleAccessNearbyDevices.isVisible = viewState.accessNearbyDevicesVisible
    roleViewRentalRates.isVisible = viewState.viewRentalRatesVisible
    roleViewRentalRateSheets.isVisible = viewState.viewRentalRateSheetsVisible
    roleManageRentalRates.isVisible = viewState.manageRentalRatesVisible
}
