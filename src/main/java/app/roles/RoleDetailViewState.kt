/*
 * Read-only contract for the texts and row visibility flags of the role detail screen.
 * RoleDetailViewModel's inner state class implements it with mutable, delegated properties, so
 * readers of this type see the values but cannot set them through it.
 */
package app.roles

import app.viewmodel.BaseViewModel.ViewState

interface RoleDetailViewState: ViewState {
    val roleInfoText: String

    val roleHeaderText: String

    /**
     * True when any counted permission holds. It does not track every row flag below, so it can be
     * false while some rows are visible.
     */
    val iCanSubHeaderVisible: Boolean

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
