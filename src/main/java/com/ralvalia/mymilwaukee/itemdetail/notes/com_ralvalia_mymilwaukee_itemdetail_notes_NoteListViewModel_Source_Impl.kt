package com.ralvalia.mymilwaukee.itemdetail.notes

import L9.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import firebase.FirebaseLogger
import guards.PermissionGuardFactory
import inventory.InventoryItemNotes
import rolepermissions.RolePermissions
import scope.CoroutineScope2

/** Makes the note list's view model for an item, from the providers that its factory hands in. */
class com_ralvalia_mymilwaukee_itemdetail_notes_NoteListViewModel_Source_Impl(
    private val coroutineScope: a_2<CoroutineScope2>,
    private val navigation: a_2<NoteListNavigation>,
    private val inventoryItemNotes: a_2<InventoryItemNotes>,
    private val accountPermissions: a_2<RolePermissions>,
    @Suppress("unused") private val firebase: a_2<FirebaseLogger>,
    @Suppress("unused") private val permissionGuardFactory: a_2<PermissionGuardFactory>,
) : NoteListViewModel.Source {

    override fun create(itemId: Int): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NoteListViewModel(
            coroutineScope.get(), navigation.get(), inventoryItemNotes.get(), accountPermissions.get(), itemId,
        ) as T
    }
}
