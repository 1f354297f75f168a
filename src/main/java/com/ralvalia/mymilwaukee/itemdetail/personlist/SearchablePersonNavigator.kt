package com.ralvalia.mymilwaukee.itemdetail.personlist

import app.nav.core.FragmentEffect
import app.people.nav.PersonManagementAction
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams

/**
 * The person picker's way to the person screen, for adding a person or editing one (the new edit
 * screen waits; the person screen reads the edit params, as the person detail's navigator opens it).
 */
class SearchablePersonNavigator : SearchablePersonNavigation {
    override val personManagement: FragmentEffect = PersonManagementAction()

    override fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect = personManagement
}
