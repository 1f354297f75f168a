/*
 * Provides one navigation effect that opens a searchable division list. The effect builds
 * SearchableParams with DivisionIdResult as the first argument and instantiates
 * DivisionListFragment through the host's fragment factory. It then attaches the params and adds
 * the fragment to the host.
 */
package vehicledetails

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsNavigation
import hosts.CycleInfoBinder
import divisions.DivisionListFragment
import onekey.base.searchable.SearchableParams

internal class VehicleDetailsNavigator : VehicleDetailsNavigation {
    /**
     * Created once per navigator, so every read of searchableDivision returns the same action.
     */
    override val searchableDivision: FragmentEffect = SearchableDivisionAction()
}

private class SearchableDivisionAction : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // Params are rebuilt on every invoke, so each opened list gets its own instance.
        val params = SearchableParams(
            VehicleDetailsNavigation.VehicleDetailResults.DivisionIdResult,
            null,
            30
        )
        val fragmentFactory = CycleInfoBinder.requireFragmentFactory(t, "getFragmentFactory(...)")
        val classLoader = DivisionListFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            DivisionListFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)"
        ) as DivisionListFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        t.addFragment(fragment, true)
    }
}
