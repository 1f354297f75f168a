/*
 * Mutable display texts for the chosen person, place and division.
 */
package com.ralvalia.mymilwaukee.itemdetail.assigned

import app.viewmodel.BaseViewModel

interface AssignedToViewState : BaseViewModel.ViewState {

    var personText: String
    var placeText: String

    var divisionText: String
}
