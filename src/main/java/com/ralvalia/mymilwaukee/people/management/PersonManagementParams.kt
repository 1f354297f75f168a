package com.ralvalia.mymilwaukee.people.management

import app.nav.core.DelegateResponse
import onekey.people.data.PersonRequest

/**
 * How the person screen is opened, left in the BundleStore under PersonManagementViewModel: a new
 * person (the new id is handed to delegateResponse), an existing one by id, or a person from the
 * contacts as a filled-in request.
 */
sealed class PersonManagementParams(
    val allowDelete: Boolean,
    val confirmSave: Boolean,
    val shouldPopOnExit: Boolean,
) {
    class CreatePerson(val delegateResponse: DelegateResponse<Long>?, shouldPopOnExit: Boolean = false) :
        PersonManagementParams(allowDelete = false, confirmSave = false, shouldPopOnExit = shouldPopOnExit)

    class EditPerson(val personId: Long, shouldPopOnExit: Boolean = false) :
        PersonManagementParams(allowDelete = true, confirmSave = false, shouldPopOnExit = shouldPopOnExit)

    class ImportContact(val personRequest: PersonRequest, shouldPopOnExit: Boolean = false) :
        PersonManagementParams(allowDelete = false, confirmSave = true, shouldPopOnExit = shouldPopOnExit)
}
