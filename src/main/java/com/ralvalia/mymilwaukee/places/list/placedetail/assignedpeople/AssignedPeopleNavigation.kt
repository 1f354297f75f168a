package com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople

import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.places.data.RemovePersonConfirmationResult

/**
 * The assigned people's ways out: picking an existing person, the person screen (a new person, or an edit), the new
 * person editor and the confirmation of a removal.
 */
interface AssignedPeopleNavigation {
    val assignExistingPeople: FragmentEffect
    val personManagement: FragmentEffect

    fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect

    fun removePersonConfirmation(personId: Int, parentKitId: Int, teamId: Int): FragmentEffect

    sealed class AssignedPeopleResults<T : Any>(name: String) : ResultKeyGroup<T>(name) {
        /** What the removal's confirmation hands back. */
        @Parcelize
        object RemovePersonResult : AssignedPeopleResults<RemovePersonConfirmationResult>("remove person confirmation result")
    }
}
