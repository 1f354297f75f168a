/*
 * Loads one role with its permissions and turns it into observable display values for a role
 * permissions screen. Each resume calls loadRole with the constructor's roleId. loadRole shows a
 * loading effect, fetches from RoleRepository, then hides the loading effect. On success it writes
 * the name, description, icon, header text and one visibility flag per permission into the shared
 * viewState. On any other result it sends an alert dialog effect. Every field of the inner view
 * state is delegated to ObservableViewState with a default of false, an empty string or null.
 */
package app.settings.roles

import alertdialog.createAlertDialog
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import app.core.Result as LoadState
import app.coroutines.CoroutineScope2
import app.viewmodel.ViewModelFactoryBase
import app.featureflags.FeatureFlagSource
import effects.LoadState as LoadingMessage
import app.roles.RoleRepository
import app.settings.R
import app.viewmodel.ActivityAwareViewModel as ViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import onekey.data.permission.PermissionType
import onekey.data.role.AvatarIndex

/**
 * roleId is fixed at construction and is reloaded on every resume; coroutineScope2 is only handed
 * to the base class.
 */
class RolePermissionsViewModel(
    coroutineScope2: CoroutineScope2,
    private val roleSession: RoleSession,
    private val roleRepository: RoleRepository,
    private val resourceProvider: ResourceProvider,
    private val featureFlags: FeatureFlagSource,
    private val roleId: Long
) : ViewModel<RolePermissionsState>(coroutineScope2) {

    /**
     * A single state instance is kept for the view model's lifetime, so each successful load
     * overwrites the values left by the previous one instead of building a new state.
     */
    override val viewState = RolePermissionsViewState()

    /**
     * Holding any of these 18 identifiers turns on the sub header. ADMIN, VIEW_ALL,
     * VIEW_ITEMS_PEOPLE_ASSIGNED and VIEW_ITEMS_PLACES_ASSIGNED are not listed, so a role holding
     * only those still gets their own flags but no sub header.
     */
    private val managedPermissionIdentifiers: List<String> = listOf(
        PermissionType.CREATE_ITEMS.identifier,
        PermissionType.CREATE_PEOPLE.identifier,
        PermissionType.CREATE_PLACES.identifier,
        PermissionType.DELETE_ITEMS.identifier,
        PermissionType.DELETE_PEOPLE.identifier,
        PermissionType.DELETE_PLACES.identifier,
        PermissionType.EDIT_ITEMS.identifier,
        PermissionType.EDIT_PEOPLE.identifier,
        PermissionType.EDIT_PLACES.identifier,
        PermissionType.EDIT_TOOL_CONTROLS.identifier,
        PermissionType.LOCK_UNLOCK.identifier,
        PermissionType.READ_TOOL_DATA.identifier,
        PermissionType.TRANSFERS_ASSIGNMENTS.identifier,
        PermissionType.VIEW_INVENTORY_REPORTS.identifier,
        PermissionType.VIEW_NEARBY.identifier,
        PermissionType.VIEW_RENTAL_RATES.identifier,
        PermissionType.VIEW_RENTAL_RATE_SHEETS.identifier,
        PermissionType.MANAGE_RENTAL_RATES.identifier
    )

    /**
     * The base onResume runs first, then the role is fetched again, so changes made elsewhere
     * appear when the user comes back to the screen.
     */
    override suspend fun onResume() {
        super.onResume()
        loadRole(roleId)
    }

    /**
     * The roleId parameter shadows the constructor property, so a caller can load a different role
     * into the same state; onResume always passes the constructor value.
     */
    suspend fun loadRole(roleId: Long) {
        // The loading effect is sent with no message text, and it is hidden before the result is
        // examined, so the indicator clears on both success and failure.
        sendViewEffect(LoadingMessage.TextMessage(null))
        val resultRole = roleRepository.getRoleWithPermissions(roleId = roleId)
        sendViewEffect(LoadingMessage.Hide)
        // Only LoadState.Success fills the state; every other result goes to the dialog branch and
        // leaves viewState untouched.
        when (resultRole) {
            is LoadState.Success -> {
                val role = resultRole.data
                with(viewState) {
                    roleName = role.name
                    roleDescription = role.description
                    // Five avatar indexes map to their own drawables; any other index falls back
                    // to the admin drawable, so after a successful load roleIconId is never null.
                    roleIconId = when (role.avatarIndex) {
                        AvatarIndex.AvatarIndex1 -> R.drawable.ic_onekey_2_ghost
                        AvatarIndex.AvatarIndex2 -> R.drawable.ic_onekey_2_hawk
                        AvatarIndex.AvatarIndex3 -> R.drawable.ic_onekey_2_peregrine
                        AvatarIndex.AvatarIndex4 -> R.drawable.ic_onekey_2_spooky
                        AvatarIndex.AvatarIndex5 -> R.drawable.ic_onekey_2_vulture
                        else -> R.drawable.ic_onekey_2_admin
                    }
                    // Permissions are matched by their name against PermissionType identifiers,
                    // and every flag below is a contains check on this list. For example, a role
                    // with only the ADMIN identifier gets both member flags true, the sub header
                    // false and every other per-permission flag false.
                    val allPermissionIdentifiers = role.permissions.map { it.name }
                    // the sub header shows only when the role holds at least one managed permission
                    val allPermissionsVisibility = allPermissionIdentifiers.isNotEmpty() && allPermissionIdentifiers.any { managedPermissionIdentifiers.contains(it) }

                    // ADMIN is the only permission that drives the two member-management flags.
                    val adminOrAll = allPermissionIdentifiers.contains(PermissionType.ADMIN.identifier)

                    canSubHeaderVisible = allPermissionsVisibility

                    // The role name is formatted into the all_permissions string resource to build
                    // the header.
                    roleHeaderText = resourceProvider.getString(R.string.all_permissions, role.name)
                    convertToMemberVisible = adminOrAll
                    activateDeactivateOrDeleteMembersVisible = adminOrAll
                    addItemsVisible = allPermissionIdentifiers.contains(PermissionType.CREATE_ITEMS.identifier)
                    addPeopleVisible = allPermissionIdentifiers.contains(PermissionType.CREATE_PEOPLE.identifier)
                    addPlacesVisible = allPermissionIdentifiers.contains(PermissionType.CREATE_PLACES.identifier)
                    deleteItemsVisible = allPermissionIdentifiers.contains(PermissionType.DELETE_ITEMS.identifier)
                    deletePeopleVisible = allPermissionIdentifiers.contains(PermissionType.DELETE_PEOPLE.identifier)
                    deletePlacesVisible = allPermissionIdentifiers.contains(PermissionType.DELETE_PLACES.identifier)
                    editManageItemsVisible = allPermissionIdentifiers.contains(PermissionType.EDIT_ITEMS.identifier)
                    editManagePeopleVisible = allPermissionIdentifiers.contains(PermissionType.EDIT_PEOPLE.identifier)
                    editManagePlacesVisible = allPermissionIdentifiers.contains(PermissionType.EDIT_PLACES.identifier)
                    configureToolsVisible = allPermissionIdentifiers.contains(PermissionType.EDIT_TOOL_CONTROLS.identifier)
                    lockUnlockVisible = allPermissionIdentifiers.contains(PermissionType.LOCK_UNLOCK.identifier)
                    readToolDataVisible = allPermissionIdentifiers.contains(PermissionType.READ_TOOL_DATA.identifier)
                    transfersAndAssignmentsVisible = allPermissionIdentifiers.contains(PermissionType.TRANSFERS_ASSIGNMENTS.identifier)
                    viewAllVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_ALL.identifier)
                    createReportsVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_INVENTORY_REPORTS.identifier)
                    viewItemsAndPeopleAssignedToMyPlacesVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_ITEMS_PEOPLE_ASSIGNED.identifier)
                    viewItemsAndPlacesAssignedToMeVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_ITEMS_PLACES_ASSIGNED.identifier)
                    accessNearbyDevicesVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_NEARBY.identifier)
                    // The content cards are switched on only here, so they stay hidden until the
                    // first successful load and stay shown after a later failed reload.
                    contentCardsVisible = true
                    // The three rental-rate flags need both the permission and
                    // featureFlags.isDiagnosticsUploading. For example, a role holding
                    // VIEW_RENTAL_RATES while that flag is false keeps the row hidden.
                    viewRentalRatesVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_RENTAL_RATES.identifier) && featureFlags.isDiagnosticsUploading
                    viewRentalRateSheetsVisible = allPermissionIdentifiers.contains(PermissionType.VIEW_RENTAL_RATE_SHEETS.identifier) && featureFlags.isDiagnosticsUploading
                    manageRentalRatesVisible = allPermissionIdentifiers.contains(PermissionType.MANAGE_RENTAL_RATES.identifier) && featureFlags.isDiagnosticsUploading
                }
            }

            else -> {
                // On failure a dialog is built from the failed_to_load_role string. Fields keep
                // their previous values, or their defaults if no load has succeeded yet.
                sendViewEffect(
                    createAlertDialog(
                        resourceProvider,
                        resourceProvider.getString(R.string.failed_to_load_role),
                    )
                )
            }
        }
    }

    /**
     * Declares create taking only the role id and returning a ViewModelProvider.Factory; the id
     * corresponds to the constructor's roleId, and the other constructor dependencies are not part
     * of this signature.
     */
    interface RolePermissionsViewModelFactory : ViewModelFactoryBase<RolePermissionsViewModel> {
        fun create(roleId: Long): ViewModelProvider.Factory
    }

    /**
     * An inner class, so it is tied to its enclosing view model instance. With every default
     * false, empty or null, a fresh screen shows no permission rows or header until loadRole
     * succeeds.
     */
    inner class RolePermissionsViewState : RolePermissionsState {
        override var contentCardsVisible: Boolean by ObservableViewState(false)
        override var roleName: String by ObservableViewState("")
        override var roleDescription: String by ObservableViewState("")

        /**
         * The annotation targets the getter, which marks the returned value as a drawable resource
         * id; it stays null until a successful load sets one of six drawables.
         */
        @get:DrawableRes
        override var roleIconId: Int? by ObservableViewState<Int?>(null)
        override var roleHeaderText: String by ObservableViewState("")
        override var canSubHeaderVisible: Boolean by ObservableViewState(false)
        override var convertToMemberVisible: Boolean by ObservableViewState(false)
        override var activateDeactivateOrDeleteMembersVisible: Boolean by ObservableViewState(false)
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
        override var transfersAndAssignmentsVisible: Boolean by ObservableViewState(false)
        override var viewAllVisible: Boolean by ObservableViewState(false)
        override var createReportsVisible: Boolean by ObservableViewState(false)
        override var viewItemsAndPeopleAssignedToMyPlacesVisible: Boolean by ObservableViewState(false)
        override var viewItemsAndPlacesAssignedToMeVisible: Boolean by ObservableViewState(false)
        override var accessNearbyDevicesVisible: Boolean by ObservableViewState(false)
        override var viewRentalRatesVisible: Boolean by ObservableViewState(false)
        override var viewRentalRateSheetsVisible: Boolean by ObservableViewState(false)
        override var manageRentalRatesVisible: Boolean by ObservableViewState(false)
    }
}
