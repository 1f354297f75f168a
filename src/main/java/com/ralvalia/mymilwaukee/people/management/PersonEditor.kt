package com.ralvalia.mymilwaukee.people.management

import effects.ViewEffect
import onekey.people.data.PersonImpl
import onekey.people.data.PersonRequest
import person.model.Event

/** The person screen's work with the backend and its dialogs; each effect goes to effectSink. */
interface PersonEditor {
    val existingEmailDialog: ViewEffect
    val invalidEmailDialog: ViewEffect

    suspend fun deleteWithTransferCheck(person: PersonImpl, effectSink: (ViewEffect) -> Unit)

    /** The division's id and name; an id of -1 stands for none. */
    suspend fun getDivision(id: Long?): Pair<Long?, String>

    fun initials(firstName: String?, lastName: String?): String

    suspend fun isEmailUnique(email: String, current: String?): Boolean

    suspend fun update(id: Long, request: PersonRequest, extra: Event, onSuccess: () -> Unit, effectSink: (ViewEffect) -> Unit)

    suspend fun confirmDeactivate(id: Long, onSuccess: suspend () -> Unit, effectSink: (ViewEffect) -> Unit): ViewEffect

    suspend fun confirmReactivate(id: Long, onSuccess: suspend () -> Unit, effectSink: (ViewEffect) -> Unit): ViewEffect

    suspend fun uploadImage(fileUri: String, effectSink: (ViewEffect) -> Unit): String?

    fun showChangeEmailInterstitial(effectSink: (ViewEffect) -> Unit)
}
