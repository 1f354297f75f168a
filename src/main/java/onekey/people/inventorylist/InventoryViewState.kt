/*
 * Read-only view state for an inventory list: its screen state and its title string resource.
 */
package onekey.people.inventorylist

import app.viewmodel.BaseViewModel

interface InventoryViewState: BaseViewModel.ViewState {
    val screenState: PeopleScreenState
    val titleId:Int
}
