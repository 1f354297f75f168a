package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import app.viewmodel.BaseViewModel

/**
 * Screen state; every property is non-null, so implementations need initial values.
 */
interface HomeBaseDetailsViewState : BaseViewModel.ViewState{
    var placeImageUrl: String
    var modifyImageVisible : Boolean
    var addImageVisible : Boolean
    var divisionName :String
    var peopleCount :Int
    var phoneNumber:String
    var peopleDescription: String
}
