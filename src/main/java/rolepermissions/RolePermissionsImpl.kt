/*
 * Holds the signed-in user's permission types and role name in two state flows.
 * updatePermissionTypes replaces the whole set, each check tests membership in the set's value at
 * call time, and the observe methods turn the flows into streams that follow later updates.
 */
package rolepermissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import onekey.data.permission.PermissionType
import onekey.data.permission.PermissionType.*

/**
 * The signed-in user's permissions, as the last sync handed them on. Each check answers whether
 * the user's role holds the permission type that the screens calling it show it for (the role
 * detail screen lists every check beside the row of its permission type).
 */
class RolePermissionsImpl : RolePermissions {

    // Starts empty, so every check that reads it answers false until the first update.
    private val permissionTypes = MutableStateFlow<Set<PermissionType>>(emptySet())
    private val roleNames = MutableStateFlow<String?>(null)

    override var roleName: String?
        get() = roleNames.value
        set(value) {
            roleNames.value = value
        }

    override fun updatePermissionTypes(permissionTypes: List<PermissionType?>?) {
        // A null list, or null entries in it, are dropped, and repeats collapse: [ADMIN, null,
        // ADMIN] becomes {ADMIN}. The old set is replaced, not merged.
        this.permissionTypes.value = permissionTypes.orEmpty().filterNotNull().toSet()
    }

    private fun has(type: PermissionType) = type in permissionTypes.value

    override fun isActive() = has(CREATE_PEOPLE)
    // canCreateRoles and canAddKit both test CREATE_ITEMS, so they always answer alike.
    override fun canCreateRoles() = has(CREATE_ITEMS)
    override fun canManageRoles() = has(VIEW_RENTAL_RATE_SHEETS)
    override fun canManageUsers() = has(MANAGE_RENTAL_RATES)
    override fun canLoadProfiles() = has(VIEW_ITEMS_PEOPLE_ASSIGNED)
    override fun canSelectTools() = has(READ_TOOL_DATA)
    override fun canViewHistory() = has(DELETE_PLACES)
    override fun canViewNearby() = has(DELETE_PEOPLE)
    override fun canEditTools() = has(VIEW_ALL)
    override fun canEditInventory() = has(ADMIN)
    override fun canLockUnlock() = has(EDIT_PEOPLE)
    override fun canScanItems() = has(TRANSFERS_ASSIGNMENTS)
    override fun canDeleteTools() = has(LOCK_UNLOCK)
    override fun canBorrowTools() = has(VIEW_RENTAL_RATES)
    override fun canReturnTools() = has(VIEW_ITEMS_PLACES_ASSIGNED)
    override fun canTransferTools() = has(CREATE_PLACES)
    override fun canApproveTransfers() = has(EDIT_TOOL_CONTROLS)
    override fun canEditSettings() = has(VIEW_INVENTORY_REPORTS)

    /** No permission type grants it. */
    override fun canReceiveAlerts() = false
    override fun canOverrideLocks() = has(DELETE_ITEMS)
    override fun canAccessReports() = has(VIEW_NEARBY)
    override fun canExportData() = has(EDIT_PLACES)
    override fun canPrintLabels() = has(EDIT_ITEMS)
    override fun canAddKit() = has(CREATE_ITEMS)

    /** No permission type grants it. */
    override fun canAssignRoles() = false

    // Emits the current set's flags at once, then one for each new set; a state flow skips a set
    // equal to the one it holds.
    override fun observePermissions(): Flow<RolePermissions.ToolControlsPermissions> =
        permissionTypes.map {
            RolePermissions.ToolControlsPermissions(
                toolEdit = EDIT_TOOL_CONTROLS in it,
                itemCreate = CREATE_ITEMS in it,
                lockUnlock = LOCK_UNLOCK in it,
                viewNearby = VIEW_NEARBY in it
            )
        }

    // Emits nothing while the name is null, so a collector waits until a name is set, and setting
    // it back to null sends nothing.
    override fun observeRoleName(): Flow<String> = roleNames.filterNotNull()

    // Can repeat the same Boolean when other permission types change, since map keeps every
    // emission.
    override fun observeItemCreate(): Flow<Boolean> = observePermissions().map { it.itemCreate }
}
