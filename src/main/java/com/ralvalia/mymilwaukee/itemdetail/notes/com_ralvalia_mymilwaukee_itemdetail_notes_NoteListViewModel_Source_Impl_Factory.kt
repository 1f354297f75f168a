package com.ralvalia.mymilwaukee.itemdetail.notes

import dagger.internal.Factory
import L9.a_2
import firebase.FirebaseLogger
import guards.PermissionGuardFactory
import inventory.InventoryItemNotes
import rolepermissions.RolePermissions
import scope.CoroutineScope2

/**
 * Builds the Source implementation from six constructor arguments and passes them on in the same
 * order.
 */
class com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory(
  private val coroutineScope: a_2<CoroutineScope2>,
  private val navigation: a_2<NoteListNavigation>,
  private val inventoryItemNotes: a_2<InventoryItemNotes>,
  private val accountPermissions: a_2<RolePermissions>,
  private val firebase: a_2<FirebaseLogger>,
  private val permissionGuardFactory: a_2<PermissionGuardFactory>
) : Factory<com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl> {
  /**
   * Every call builds a new Source instance. Nothing is cached between calls.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, inventoryItemNotes,
      accountPermissions, firebase, permissionGuardFactory)

  public companion object {
    @JvmStatic
    public fun create(coroutineScope: a_2<CoroutineScope2>, navigation: a_2<NoteListNavigation>,
        inventoryItemNotes: a_2<InventoryItemNotes>, accountPermissions: a_2<RolePermissions>,
        firebase: a_2<FirebaseLogger>, permissionGuardFactory: a_2<PermissionGuardFactory>):
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory(coroutineScope,
        navigation, inventoryItemNotes, accountPermissions, firebase, permissionGuardFactory)

    // Passes the a_2 wrappers themselves on to the Source, not values taken from them. The
    // argument order must match that constructor.
    @JvmStatic
    public fun newInstance(coroutineScope: a_2<CoroutineScope2>, navigation: a_2<NoteListNavigation>,
        inventoryItemNotes: a_2<InventoryItemNotes>, accountPermissions: a_2<RolePermissions>,
        firebase: a_2<FirebaseLogger>, permissionGuardFactory: a_2<PermissionGuardFactory>):
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl(coroutineScope,
        navigation, inventoryItemNotes, accountPermissions, firebase, permissionGuardFactory)
  }
}
