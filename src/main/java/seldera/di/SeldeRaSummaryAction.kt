package seldera.di

import audit.PersonalAuditSummaryFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmenthelpers.FragmentFactories
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.people.audit.SummaryParams

/**
 * A navigation effect to launch the [PersonalAuditSummaryFragment].
 *
 * @param params The parameters needed to display the summary.
 */
class SeldeRaSummaryAction(
    private val params: SummaryParams,
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // Instantiate the fragment through the host's fragment factory, then attach the params as its argument.
        val fragmentFactory = FragmentFactories.fragmentFactoryOf(t, "t", "getFragmentFactory(...)")
        // The class loader of the fragment class itself is passed twice to instantiate.
        val classLoader = PersonalAuditSummaryFragment::class.java.classLoader
        val summaryFragment = FragmentInstantiator.instantiate(
            PersonalAuditSummaryFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as PersonalAuditSummaryFragment
        // BUNDLE_KEY is read from the new instance, so this must follow instantiation and precede
        // addFragment.
        summaryFragment.withArguments(BundlePair(summaryFragment.BUNDLE_KEY, params))
        t.addFragment(summaryFragment, addToBackStack = true)
    }
}
