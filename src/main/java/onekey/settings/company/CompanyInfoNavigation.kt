/*
 * Declares the company info screen's navigation: the country and region picker destinations, plus
 * Parcelable result keys. Each key pairs a string with the summary type that the fragment collects
 * from the matching picker.
 */
package onekey.settings.company

import kotlinx.parcelize.Parcelize
import app.nav.core.NavigationEffects
import onekey.base.ui.navigation.results.ResultKeyGroup
import pickers.PickerDestinations
import summaries.CountrySummary
import summaries.RegionSummary

interface CompanyInfoNavigation : NavigationEffects {

    val countryPicker: PickerDestinations.CountryPickerDestination
    val regionPicker: PickerDestinations.RegionPickerDestination

    abstract class CompanyInfoResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object CountrySummaryResult : CompanyInfoResults<CountrySummary>("country summary result")

        @Parcelize
        object RegionSummaryResult : CompanyInfoResults<RegionSummary>("region summary result")
    }
}
