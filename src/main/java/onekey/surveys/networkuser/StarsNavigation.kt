package onekey.surveys.networkuser

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the stars survey leads: the contact form, which hands its details back under [StarsResults.SurveyContact]. */
interface StarsNavigation : NavigationEffects {
    val contactLauncher: AltFragmentEffect

    /** The survey's screens resume again ([refresh]). */
    fun createRefreshEffect(): FragmentEffect = refresh

    abstract class StarsResults<T>(key: String) : ResultKeyGroup<T>(key) {

        /** The contact form's details; the survey collects them and sends them with its answer. */
        abstract class SurveyContact(key: String) : StarsResults<ContactInfo>(key) {
            @Parcelize
            object Default : SurveyContact("survey contact result key")
        }

        /** The survey's result screen, which thanks the user for the answer. */
        abstract class SurveyResult(key: String) : StarsResults<Unit>(key) {
            @Parcelize
            object Default : SurveyResult("survey result key")
        }
    }
}
