/*
 * The person detail's navigation contract. It gives default back and finish effects and declares
 * the effects for the person's screens, lists, education, EULA and the apps that call, text or
 * e-mail them. It also declares the result keys that carry a chosen place id back to this screen;
 * PeopleDetailFragment collects AuditPlaceIdResult. PeopleDetailActivityNavigation is the
 * activity's single entry, which it calls from getInitialFragment.
 */
package com.ralvalia.mymilwaukee.people.detail

import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.people.inventorylist.ItemDetailArgs

/** Where the person detail leads: the person's screens, lists and education, and the apps that reach them. */
interface PeopleDetailNavigation : NavigationEffects {
    /**
     * Finish ends the whole activity, while pop is a ClearScreenStackAction rather than the
     * removal of a single screen.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    val personManagement: FragmentEffect
    fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect
    fun peopleInventoryList(filterType: ItemDetailArgs, personId: Long): FragmentEffect
    fun launchAudit(personId: Long, personName: String, selectedPlaceId: Long): FragmentEffect
    fun pendingTransfersSummary(personId: Long): FragmentEffect
    /**
     * Only the EULA comes back as an AltFragmentEffect.
     */
    fun eula(documentPath: String): AltFragmentEffect
    fun memberRole(personId: Long): FragmentEffect
    fun invitePerson(personId: Long): FragmentEffect
    fun valleViaList(personId: Long, personName: String, showPersonView: Boolean): FragmentEffect
    /**
     * These three return IntentResolverNavigationEffect, which PeopleDetailFragment shows as a
     * chooser; the chooser and error texts travel inside the effect.
     */
    fun emailPerson(emailAddress: String, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect
    fun callPerson(phoneNumber: String, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect
    fun textPerson(phoneNumber: String, chooserMessage: String, errorMessage: String): IntentResolverNavigationEffect
    fun seldeRaEducation(personId: Long, personName: String): FragmentEffect
    fun seldeRaPlaceSelectionList(personId: Long, personName: String, showAllPlacesButton: Boolean): FragmentEffect
    fun transferSignOffEducation(personId: Long): FragmentEffect

    /** The place that the person's place list answers with: to show it, or to audit it. */
    sealed class PeopleDetailResults<T>(name: String) : ResultKeyGroup<T>(name) {
        @Parcelize
        object PlaceIdResult : PeopleDetailResults<Long>("place ID result")
        @Parcelize
        object AuditPlaceIdResult : PeopleDetailResults<Long>("audit place ID result")
    }
}

/** How the person detail's activity opens its screen. */
interface PeopleDetailActivityNavigation {
    /**
     * Called once by PeopleDetailActivity with the params taken from its intent.
     */
    fun peopleDetail(params: PeopleDetailParams): FragmentEffect
}
