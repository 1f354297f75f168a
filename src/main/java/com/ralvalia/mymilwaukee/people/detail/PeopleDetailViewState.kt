/*
 * Declares the person detail's state as mutable properties that a holder writes in place, with no
 * defaults or logic of its own. Text values are non-null Strings except roleName, and nearly every
 * control has its own visibility Boolean, kept apart from the text or count it shows. Keeping
 * flags and values consistent is left to whatever fills them.
 */
package com.ralvalia.mymilwaukee.people.detail

import app.viewmodel.BaseViewModel

/** What the person detail shows of a person, and which of its actions it offers. */
interface PeopleDetailViewState : BaseViewModel.ViewState {
    var title: String
    var displayName: String
    var initials: String
    var imageUrl: String
    var phoneNumber: String
    var email: String
    var divisionName: String
    var employeeId: String
    var needsAttentionCount: Int
    var assignedItemsCount: Int
    var assignedPlacesCount: Int
    var addPhoneVisible: Boolean
    var messageVisible: Boolean
    var callVisible: Boolean
    var addMailVisible: Boolean
    var emailVisible: Boolean
    var addToContactsVisible: Boolean
    var viewContactVisible: Boolean
    var intentTitleResource: Int
    var notInstalledResource: Int
    /**
     * The only nullable text here; whether it shows is decided by roleNameVisible, not by it being
     * null.
     */
    var roleName: String?
    var roleNameVisible: Boolean
    var roleButtonVisible: Boolean
    var usingMobileApp: Boolean
    var usingLocationServices: Boolean
    var usageStatusVisible: Boolean
    var inviteContainerVisible: Boolean
    var memberStatusVisible: Boolean
    var statusText: String
    var statusActionText: String
    var bannerVisible: Boolean
    var bannerMessage: String
    var eulaButtonVisible: Boolean
    var seldeRaVisible: Boolean
    var transferSignOffCount: Int
    var transferSignOffVisible: Boolean
    /**
     * Enabled state and opacity are kept as two values, so both must be set for the button to look
     * as it acts.
     */
    var transferSignOffButtonEnabled: Boolean
    var transferSignOffButtonOpacity: Float
}
