package onekey.people.audit.education

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Where the personal audit's education leads, as `app.nav.audit.SeldeRaNavigation` gives it: the audit's scan for a
 * person at a place, and the person's places to pick the audited one from.
 */
interface PersonalAuditEducationNavigation : NavigationEffects {
    fun launchAudit(peopleId: Long, personName: String, placeId: Long): FragmentEffect
    fun seldeRaPlaceSelectionList(id: Long, personName: String, selectionOnly: Boolean): FragmentEffect

    /** The key that the person's places list answers the picked place under. */
    sealed class SeldeRaEducationResults<T>(name: String) : ResultKeyGroup<T>(name) {
        @Parcelize
        object AuditPlaceIdResult : SeldeRaEducationResults<Long>("education audit place ID result")
    }
}
