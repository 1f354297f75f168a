/*
 * Declares the navigation effects of the person management screen: an EULA document, app settings,
 * a searchable division picker and a member role view. It also declares the typed result keys
 * those flows return. The four standard NavigationEffects members have defaults, and the popFor
 * and to helpers delegate to NavigationEffectsFactory.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import app.nav.core.AltFragmentEffect
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.NavigationEffects.NavigationEffectsFactory
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.role.RoleSummary
import person.model.ChangeEmailEvent

interface PersonManagementNavigation : NavigationEffects {
    /**
     * The document path is taken as a plain string and forwarded to whatever effect the
     * implementation builds.
     */
    fun eula(documentPath: String): AltFragmentEffect
    val appSettings: NavigationEffect
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()
    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()
    /**
     * Returns a plain FragmentEffect, unlike the other destinations, which return
     * AltFragmentEffect or NavigationEffect.
     */
    val searchableDivision: FragmentEffect
    /**
     * Takes the role as a Long id rather than a RoleSummary.
     */
    fun memberRole(roleId: Long): AltFragmentEffect

    fun <F: Fragment> popFor(klass: kotlin.reflect.KClass<F>): FragmentEffect {
        return NavigationEffectsFactory.createPopBackStackEffect(klass)
    }

    infix fun <T> BundleKey<T>.to(value: T): BundlePair<T>  {
        return NavigationEffectsFactory.createBundlePair(this, value)
    }

    /**
     * Being sealed, this class can only have the subtypes declared here. The type argument ties
     * each key to the payload type it carries, and name is passed up to ResultKeyGroup.
     */
    sealed class PersonManagementResults<T>(
        name: String
    ): ResultKeyGroup<T>(name) {
        /**
         * Each key is a parcelable singleton, so it can travel inside a Bundle while its type
         * still states the payload.
         */
        @Parcelize
        object AssignedRoleResult: PersonManagementResults<RoleSummary>("assigned role result key")
        @Parcelize
        object ChangeEmailResult: PersonManagementResults<ChangeEmailEvent>("change email result key")
        /**
         * Carries only the chosen division's Long id, not a division object.
         */
        @Parcelize
        object DivisionIdResult: PersonManagementResults<Long>("division ID result")
    }

}
