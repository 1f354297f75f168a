package kits.changeitems

import onekey.kits.change.items.ChangeItemsFilterType
import onekey.kits.change.items.ChangeItemsScreenState
import app.viewmodel.BaseViewModel

/**
 * All three fields are nullable, so a consumer must handle a state where none of them is set.
 */
interface ChangeItemsScreen : BaseViewModel.ViewState  {

    /* the current latest query */
    val query : String?

    /* the currently applied search mode filter */
    val filterType: ChangeItemsFilterType?

    /* how many items are selected, as a text */
    val selectedItemsText: String?

    /* the current screen state */
    val screenState: ChangeItemsScreenState?

}
