/*
 * Builds a ViewModelProvider factory for each item id. Each provider is asked for its value only
 * when that factory creates the view model, so each view model gets the values current at that
 * moment.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import firebase.FirebaseLogger
import guards.PermissionGuardFactory
import inventory.InventoryItemNotes
import rolepermissions.RolePermissions
import scope.CoroutineScope2

/** Makes the note list's view model for an item, from the providers that its factory hands in. */
class com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val navigation: Provider<NoteListNavigation>,
    private val inventoryItemNotes: Provider<InventoryItemNotes>,
    private val accountPermissions: Provider<RolePermissions>,
    @Suppress("unused") private val firebase: Provider<FirebaseLogger>,
    @Suppress("unused") private val permissionGuardFactory: Provider<PermissionGuardFactory>,
) : NoteListViewModel.Source {

    /**
     * Each call returns a new factory that captures itemId. The modelClass argument is not
     * consulted: any requested class gets a NoteListViewModel.
     */
    override fun create(itemId: Int): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // T is erased at runtime, so this cast cannot be checked here.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NoteListViewModel(
            coroutineScope.get(), navigation.get(), inventoryItemNotes.get(), accountPermissions.get(), itemId,
        ) as T
    }
}
