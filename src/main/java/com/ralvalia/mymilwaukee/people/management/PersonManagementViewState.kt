/*
 * Declares the person screen's state as mutable properties that a holder writes in place. Buttons
 * each carry their own visibility flag, and the e-mail has separate flags for its field and its
 * button.
 */
package com.ralvalia.mymilwaukee.people.management

import app.viewmodel.BaseViewModel

/** What the person screen shows. */
interface PersonManagementViewState : BaseViewModel.ViewState {
    var firstName: String
    var lastName: String
    var imageUrl: String
    var phoneNumber: String
    var email: String
    var employeeId: String
    var divisionName: String
    var saveVisible: Boolean
    var cancelVisible: Boolean
    var deleteVisible: Boolean
    var deleteButtonText: String
    var deactivateVisible: Boolean
    var reactivateVisible: Boolean
    var titleId: Int
    var emailInputVisible: Boolean
    var emailButtonVisible: Boolean
    /**
     * Only the e-mail button has an enabled flag besides its visibility.
     */
    var emailButtonEnabled: Boolean
    var assignedRoleVisible: Boolean
    var roleName: String
    var saveButtonResourceId: Int
    var eulaButtonVisible: Boolean
}
