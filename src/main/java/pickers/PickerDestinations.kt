package pickers

import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import app.results.Results
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.createaccount.SelectorDialogFragment
import java.text.Collator
import java.util.Locale
import onekey.base.ui.navigation.results.ResultKey
import summaries.CountrySummary
import summaries.RegionSummary

/**
 * The company screen's pickers: a list over the screen, whose item picked comes back under the
 * result key that the picker is given.
 */
object PickerDestinations {

    /** The countries as the device names and orders them, as the sign-up's country selector lists them. */
    class CountryPickerDestination(private val results: Results, private val resultKey: ResultKey<CountrySummary>) : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val countries = Locale.getISOCountries().map { CountrySummary(it, Locale("", it).displayCountry) }.sortedWith(compareBy(Collator.getInstance()) { it.name })
            host.showPicker(Picker(results, countries, CountrySummary::name), resultKey)
        }
    }

    /** The [regions] of the country picked, as the company screen last loaded them. */
    class RegionPickerDestination(private val results: Results, private val resultKey: ResultKey<RegionSummary>) : FragmentEffect {
        var regions: List<RegionSummary> = emptyList()

        override fun invoke(host: FragmentHost) = host.showPicker(Picker(results, regions, RegionSummary::name), resultKey)
    }

    /** Its items and their labels stand in its arguments, so that the fragment manager can make it again (AppComponent's fragmentProviders). */
    class Picker<T : Parcelable>(results: Results) : SelectorDialogFragment<T>(results) {
        constructor(results: Results, items: List<T>, label: (T) -> String) : this(results) {
            this.withArguments(BundlePair(ITEMS, ArrayList(items)), BundlePair(LABELS, ArrayList(items.map(label))))
        }

        @Suppress("UNCHECKED_CAST")
        override fun items() = BundleCompat.getParcelableArrayList(requireArguments(), ITEMS.name, Parcelable::class.java) as List<T>

        override fun label(item: T) = requireArguments().getStringArrayList(LABELS.name)!![items().indexOf(item)]

        private companion object {
            val ITEMS = BundleKey<ArrayList<out Parcelable>>("picker_items")
            val LABELS = BundleKey<ArrayList<String>>("picker_labels")
        }
    }

    private fun <T : Parcelable> FragmentHost.showPicker(picker: Picker<T>, resultKey: ResultKey<T>) {
        picker.withArguments(BundlePair(picker.BUNDLE_KEY, resultKey))
        showDialogOnce("${Picker::class.java.name}$resultKey", picker, android.R.id.content)
    }
}
