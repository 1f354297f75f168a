/*
 * Turns assigned-to navigation requests into fragment effects that open searchable division,
 * person or place lists. When invoked with a FragmentHost, each effect first builds
 * SearchableParams tagged with its own AssignedToResults value. It then creates the list fragment
 * through the host fragment manager's FragmentFactory, stores the params in its arguments and
 * shows it. The division effect is created once per navigation object and reused. The person and
 * place effects are built anew on each call, so they can hold that caller's arguments.
 */
package app.navigation.assigned

import app.division.DivisionListFragment
import app.places.search.PlaceListFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.assigned.AssignedToNavigation
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import navigation.showFragment
import onekey.base.searchable.SearchableParams

class AssignedToNavigationImpl : AssignedToNavigation {
    /**
     * Returns the same SearchableDivisionListAction every time, since that effect holds no
     * per-call state.
     */
    override val searchableDivisionList: FragmentEffect
        get() = divisionListAction

    /**
     * Only captures the four arguments in a new effect, and nothing is shown until a host invokes
     * it.
     */
    override fun searchablePersonList(
        isListEmpty: Boolean,
        selectedId: Long?,
        results: Int,
        initialPosition: Int
    ): FragmentEffect = SearchablePersonListAction(isListEmpty, selectedId, results, initialPosition)

    override fun searchablePlaceList(
        isListEmpty: Boolean,
        selectedId: Long?,
        results: Int,
        initialPosition: Int
    ): FragmentEffect = SearchablePlaceListAction(isListEmpty, selectedId, results, initialPosition)

    /**
     * Built once when the navigation object is created, and exposed to Java as a plain field.
     */
    @JvmField
    val divisionListAction = SearchableDivisionListAction()

    // Each action creates its list fragment through the host's fragment factory,
    // attaches the search parameters and shows it with back stack entry.
    class SearchableDivisionListAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val host = t as FragmentHost
            // Unlike the person and place effects, this uses a fixed form with null and 30, so
            // nothing comes from the caller.
            val params = SearchableParams(AssignedToNavigation.AssignedToResults.DivisionId, null, 30)
            val fragmentFactory = host.fragmentManager.fragmentFactory
            // The instance comes from the host's FragmentFactory rather than a constructor, so a
            // custom factory on the host can supply it, and the cast throws if it returns another
            // type.
            val fragment = fragmentFactory.instantiate(
                DivisionListFragment::class.java.classLoader,
                DivisionListFragment::class.java.name
            ) as DivisionListFragment
            // Params are attached before showFragment runs, so they are in place when the fragment
            // is added.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            showFragment(host, fragment, true)
        }
    }

    /**
     * Keeps the caller's list state until invoke, which reads it only when building the params.
     */
    class SearchablePersonListAction(
        private val isListEmpty: Boolean,
        private val selectedId: Long?,
        private val results: Int,
        private val initialPosition: Int
    ) : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val host = t as FragmentHost
            // PersonId is the only params value that differs from the place effect's.
            val params = SearchableParams(
                AssignedToNavigation.AssignedToResults.PersonId,
                isListEmpty,
                selectedId,
                results,
                initialPosition
            )
            val fragmentFactory = host.fragmentManager.fragmentFactory
            val fragment = fragmentFactory.instantiate(
                SearchablePersonListFragment::class.java.classLoader,
                SearchablePersonListFragment::class.java.name
            ) as SearchablePersonListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            showFragment(host, fragment, true)
        }
    }

    class SearchablePlaceListAction(
        private val isListEmpty: Boolean,
        private val selectedId: Long?,
        private val results: Int,
        private val initialPosition: Int
    ) : FragmentEffect {
        /**
         * Follows the person effect step by step, with PlaceId and PlaceListFragment in place of
         * PersonId and SearchablePersonListFragment.
         */
        override fun invoke(t: FragmentHost) {
            val host = t as FragmentHost
            val params = SearchableParams(
                AssignedToNavigation.AssignedToResults.PlaceId,
                isListEmpty,
                selectedId,
                results,
                initialPosition
            )
            val fragmentFactory = host.fragmentManager.fragmentFactory
            val fragment = fragmentFactory.instantiate(
                PlaceListFragment::class.java.classLoader,
                PlaceListFragment::class.java.name
            ) as PlaceListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            showFragment(host, fragment, true)
        }
    }
}
