/*
 * Declares the observable state the place inventory list fragment reads: an optional title string
 * resource and the current screen state.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceScreenState
import app.viewmodel.BaseViewModel

interface PlaceInventoryListViewState : BaseViewModel.ViewState {
    var fragmentTitleId: Int?
    var screenState: PlaceScreenState
}
