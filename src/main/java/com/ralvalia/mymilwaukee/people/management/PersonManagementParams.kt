package com.ralvalia.mymilwaukee.people.management

import app.nav.core.DelegateResponse
import java.io.Serializable
import onekey.people.data.PersonRequest

/**
 * How the person screen is opened, left in the BundleStore under PersonManagementViewModel: a new
 * person (whose id is handed to delegateResponse), an existing one by id, or a person from the
 * contacts as a filled-in request. shouldPopOnExit leaves the screen by popping it rather than by
 * finishing its activity.
 */
sealed class PersonManagementParams(val allowDelete: Boolean, val shouldPopOnExit: Boolean) : Serializable {
    val confirmSave: Boolean get() = false

    class CreatePerson(val delegateResponse: DelegateResponse<Long>?, shouldPopOnExit: Boolean) :
        PersonManagementParams(false, shouldPopOnExit)

    /** Serializable through its supertype (whose fields a restore reads too), as the new edit screen's factory puts it in the fragment's arguments. */
    class EditPerson(val personId: Long, allowDelete: Boolean, shouldPopOnExit: Boolean) :
        PersonManagementParams(allowDelete, shouldPopOnExit)

    class ImportContact(val personRequest: PersonRequest, shouldPopOnExit: Boolean) :
        PersonManagementParams(false, shouldPopOnExit)

    /** The params by their arguments, as the person picker and the assigned people build them. */
    companion object {
        operator fun invoke(delegateResponse: DelegateResponse<Long>?, shouldPopOnExit: Boolean) =
            CreatePerson(delegateResponse, shouldPopOnExit)

        operator fun invoke(personId: Long, allowDelete: Boolean, shouldPopOnExit: Boolean) =
            EditPerson(personId, allowDelete, shouldPopOnExit)
    }
}
