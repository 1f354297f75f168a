package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import app.viewmodel.BaseViewModel

/**
 * Screen state; the texts are null until they are known, and every property needs an initial value.
 */
interface HomeBaseDetailsViewState : BaseViewModel.ViewState{
    var placeImageUrl: String?
    var modifyImageVisible : Boolean
    var addImageVisible : Boolean
    var divisionName :String?
    var peopleCount :Int
    var phoneNumber:String?
    var peopleDescription: String?
}
