/*
 * Gives the company info screen's navigation effects: closing the screens, finishing
 * SettingsActivity, and the country and region pickers wired to the shared results.
 */
package onekey.settings.company

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.results.Results
import onekey.settings.company.CompanyInfoNavigation.CompanyInfoResults.CountrySummaryResult
import onekey.settings.company.CompanyInfoNavigation.CompanyInfoResults.RegionSummaryResult
import pickers.PickerDestinations

/** The company screen's ways out: its pickers, whose choice comes back to it, and closing SettingsActivity. */
class CompanyInfoNavigator(results: Results) : CompanyInfoNavigation {
    /**
     * Each read builds a new effect. pop clears the whole screen stack rather than one screen.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val finish: NavigationEffect get() = FinishActivityEffect()
    /**
     * It is made once per navigator, and the pick returns through results under
     * CountrySummaryResult.
     */
    override val countryPicker = PickerDestinations.CountryPickerDestination(results, CountrySummaryResult)
    override val regionPicker = PickerDestinations.RegionPickerDestination(results, RegionSummaryResult)
}
