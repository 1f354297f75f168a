/*
 * Builds the Source implementation used to create the note list view model, in the style of a
 * Dagger Factory. The factory holds six Providers: a coroutine scope, navigation, item notes, role
 * permissions, a Firebase logger and a permission guard factory. get() goes through newInstance,
 * which hands those same Providers to the Source constructor in a fixed order.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes

import dagger.internal.Factory
import javax.inject.Provider
import firebase.FirebaseLogger
import guards.PermissionGuardFactory
import inventory.InventoryItemNotes
import rolepermissions.RolePermissions
import scope.CoroutineScope2

/**
 * Each Provider is stored as given, and none of them is resolved while the factory exists.
 */
class com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val navigation: Provider<NoteListNavigation>,
  private val inventoryItemNotes: Provider<InventoryItemNotes>,
  private val accountPermissions: Provider<RolePermissions>,
  private val firebase: Provider<FirebaseLogger>,
  private val permissionGuardFactory: Provider<PermissionGuardFactory>
) : Factory<com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl> {
  /**
   * Every call builds a new Source and caches nothing, so two calls give two distinct instances
   * that share the same Providers.
   */
  public override fun `get`(): com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl =
      newInstance(coroutineScope, navigation, inventoryItemNotes,
      accountPermissions, firebase, permissionGuardFactory)

  public companion object {
    // This only wraps the six Providers in a new factory, so no dependency is created until get()
    // and later Provider use.
    @JvmStatic
    public fun create(coroutineScope: Provider<CoroutineScope2>, navigation: Provider<NoteListNavigation>,
        inventoryItemNotes: Provider<InventoryItemNotes>, accountPermissions: Provider<RolePermissions>,
        firebase: Provider<FirebaseLogger>, permissionGuardFactory: Provider<PermissionGuardFactory>):
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory =
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl_Factory(coroutineScope,
        navigation, inventoryItemNotes, accountPermissions, firebase, permissionGuardFactory)

    // Passes the Provider wrappers themselves on to the Source, not values taken from them. The
    // argument order must match that constructor.
    @JvmStatic
    public fun newInstance(coroutineScope: Provider<CoroutineScope2>, navigation: Provider<NoteListNavigation>,
        inventoryItemNotes: Provider<InventoryItemNotes>, accountPermissions: Provider<RolePermissions>,
        firebase: Provider<FirebaseLogger>, permissionGuardFactory: Provider<PermissionGuardFactory>):
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl =
        com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl(coroutineScope,
        navigation, inventoryItemNotes, accountPermissions, firebase, permissionGuardFactory)
  }
}
