package searchable

import androidx.fragment.app.Fragment
import app.nav.core.BundleKeyProvider
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey

/**
 * Opens the searchable list [F] to pick one, which reports the chosen id under [resultKey], as the
 * navigators open the pickers (by the host's fragment factory, params under its BUNDLE_KEY).
 */
inline fun <reified F> searchableListAction(resultKey: ResultKey<*>) where F : Fragment, F : BundleKeyProvider<SearchableParams> =
    FragmentEffect { host ->
        val fragment = host.fragmentFactory.instantiate(F::class.java.classLoader!!, F::class.java.name) as F
        // The pickers hand on a Long id; some screens read it under an Int key, as their navigators pass them.
        @Suppress("UNCHECKED_CAST")
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, SearchableParams(resultKey as ResultKey<Long>)))
        host.addFragment(fragment, true)
    }
