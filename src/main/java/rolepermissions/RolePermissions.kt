package rolepermissions

import kotlinx.coroutines.flow.Flow
import onekey.data.permission.PermissionType

interface RolePermissions {

  fun isActive(): Boolean

  /**
   * Both the list and its entries may be null, so implementations must accept either.
   */
  fun updatePermissionTypes(permissionTypes: List<PermissionType?>?)

  /**
   * Nullable here, while observeRoleName emits non-null strings.
   */
  var roleName: String?

  fun canCreateRoles(): Boolean
  fun canManageRoles(): Boolean
  fun canManageUsers(): Boolean
  fun canLoadProfiles(): Boolean

  fun canSelectTools(): Boolean
  fun canViewHistory(): Boolean
  fun canViewNearby(): Boolean

  fun canEditTools(): Boolean
  fun canEditInventory(): Boolean

  /** Whether the user may edit the inventory's items, as the item detail asks it. */
  fun canEdit(): Boolean = canEditInventory()
  fun canLockUnlock(): Boolean
  fun canScanItems(): Boolean

  fun canDeleteTools(): Boolean
  fun canBorrowTools(): Boolean
  fun canReturnTools(): Boolean

  fun canTransferTools(): Boolean
  fun canApproveTransfers(): Boolean
  fun canEditSettings(): Boolean
  fun canReceiveAlerts(): Boolean
  fun canOverrideLocks(): Boolean

  fun canAccessReports(): Boolean
  fun canExportData(): Boolean
  fun canPrintLabels(): Boolean

  /**
   * Whether a kit's items may be picked one by one for a transfer: the same permission under which the
   * transfer's group screen offers the item row of its kit sheet (canPrintLabels).
   */
  fun canSelectKitItems(): Boolean = canPrintLabels()
  fun canAssignRoles(): Boolean
  fun canAddKit(): Boolean

  // Reactive Observer
  fun observePermissions(): Flow<ToolControlsPermissions>
  fun observeRoleName(): Flow<String>
  /**
   * The item-create flag is also in ToolControlsPermissions.itemCreate.
   */
  fun observeItemCreate(): Flow<Boolean>

  /**
   * Four flags emitted together by observePermissions.
   */
  data class ToolControlsPermissions(
    val toolEdit: Boolean,
    val itemCreate: Boolean,
    val lockUnlock: Boolean,
    val viewNearby: Boolean
  )
}
