package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import app.viewmodel.BaseViewModel

/**
 * Every member is a mutable var, so the view model sets display values directly on the state; a text
 * is null until it is known.
 */
interface ProjectJobDetailsViewState : BaseViewModel.ViewState {
    /** Specifies whether or not the add image button is visible **/
    var addImageVisible: Boolean

    /** Specifies whether or not the modify image button is visible **/
    var modifyImageVisible: Boolean

    /**
     * The photo's path, null without one; image button visibility lives in the two flags above and
     * is not derived from this value here.
     */
    var placeImageUrl: String?

    /** Specifies the name of the division **/
    var divisionName: String?

    /**
     * Specifies this place's start date (if applicable).
     * Formatted for display.
     **/
    var startDateText: String?

    /**
     * Specifies this place's end date (if applicable).
     * Formatted for display.
     **/
    var endDateText: String?

    /** Display number of people on this division **/
    var peopleCount : Int

    /**
     * Specifies a human-readable description of the people assigned to this place.
     **/
    var peopleDescription: String?

    /** Specifies the phone number associated with this place, if applicable **/
    var phoneNumber: String?
}
