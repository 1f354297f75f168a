package countryselector

import app.results.Results
import com.ralvalia.mymilwaukee.createaccount.SelectorDialogFragment
import java.text.Collator
import java.util.Locale
import onekey.unauthenticated.country.selector.Country

/** The countries to pick from, by name in the device's language and its order; the country picked is the result. */
class CountrySelectorFragment(results: Results) : SelectorDialogFragment<Country>(results) {
    override fun items() = Locale.getISOCountries().map { Country(Locale("", it).displayCountry, it) }.sortedWith(compareBy(Collator.getInstance()) { it.name })

    override fun label(item: Country) = item.name
}
