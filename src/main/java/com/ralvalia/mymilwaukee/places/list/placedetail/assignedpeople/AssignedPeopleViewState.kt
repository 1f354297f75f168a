package com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople

import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceScreenState

/** What the assigned people screen shows: the list or an empty state, and whether a search found no one. */
interface AssignedPeopleViewState : BaseViewModel.ViewState {
    val screenState: PlaceScreenState
    val showNoResult: Boolean
}
