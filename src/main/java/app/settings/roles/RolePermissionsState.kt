package app.settings.roles

import app.viewmodel.BaseViewModel
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** What a role's permission screen shows: the role, and a row for each permission that it grants. */
interface RolePermissionsState : BaseViewModel.ViewState {
    val contentCardsVisible: Boolean
    val roleName: String
    val roleDescription: String
    val roleIconId: Int?
    val roleHeaderText: String
    val canSubHeaderVisible: Boolean
    val convertToMemberVisible: Boolean
    val activateDeactivateOrDeleteMembersVisible: Boolean
    val addItemsVisible: Boolean
    val addPeopleVisible: Boolean
    val addPlacesVisible: Boolean
    val deleteItemsVisible: Boolean
    val deletePeopleVisible: Boolean
    val deletePlacesVisible: Boolean
    val editManageItemsVisible: Boolean
    val editManagePeopleVisible: Boolean
    val editManagePlacesVisible: Boolean
    val configureToolsVisible: Boolean
    val lockUnlockVisible: Boolean
    val readToolDataVisible: Boolean
    val transfersAndAssignmentsVisible: Boolean
    val viewAllVisible: Boolean
    val createReportsVisible: Boolean
    val viewItemsAndPeopleAssignedToMyPlacesVisible: Boolean
    val viewItemsAndPlacesAssignedToMeVisible: Boolean
    val accessNearbyDevicesVisible: Boolean
    val viewRentalRatesVisible: Boolean
    val viewRentalRateSheetsVisible: Boolean
    val manageRentalRatesVisible: Boolean
}

/** The role screens' navigation: a role's permission screen by the role's id, finishing, and back. */
interface RoleSession {
    fun createFragmentAction(fragmentId: Long): FragmentEffect

    fun getFinish(): NavigationEffect

    fun getPop(): FragmentEffect
}
