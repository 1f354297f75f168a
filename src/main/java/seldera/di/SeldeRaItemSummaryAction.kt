package seldera.di

import audit.PersonalAuditItemSummaryFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmenthelpers.FragmentFactories
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.people.audit.PersonalAuditItemSummaryParams

/**
 * A navigation effect to launch the [PersonalAuditItemSummaryFragment].
 *
 * @param params The parameters needed to display the summary for a specific audit.
 */
class SeldeRaItemSummaryAction(
    private val params: PersonalAuditItemSummaryParams,
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // Instantiate the fragment through the host's fragment factory, then attach the params as its argument.
        val fragmentFactory = FragmentFactories.fragmentFactoryOf(t, "t", "getFragmentFactory(...)")
        // The class loader of the fragment class itself is passed twice to instantiate.
        val classLoader = PersonalAuditItemSummaryFragment::class.java.classLoader
        val itemSummaryFragment = FragmentInstantiator.instantiate(
            PersonalAuditItemSummaryFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as PersonalAuditItemSummaryFragment
        // BUNDLE_KEY is read from the new instance. The params must be attached before the
        // fragment is added, or it starts without them.
        itemSummaryFragment.withArguments(BundlePair(itemSummaryFragment.BUNDLE_KEY, params))
        // The fragment is added to the back stack so back navigation returns to the caller.
        t.addFragment(itemSummaryFragment, addToBackStack = true)
    }
}
