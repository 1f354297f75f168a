/*
 * Implements NavigationTarget with finish and pop effects plus three search actions. The finish
 * and pop getters build a new effect on every read. Each search action is created once per
 * SearchNavigation and reused; it holds no fields. When invoked, an action instantiates its
 * fragment (category, division list or manufacturer) through the host's FragmentFactory. It then
 * attaches SearchableParams with shouldLaunchList = true under that fragment's BUNDLE_KEY and adds
 * the fragment with addFragmentWithAnimation, passing null.
 */
package app.nav.search

import app.category.CategoryFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import division.DivisionListFragment
import manufacturer.SearchableManufacturerFragment
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import app.nav.core.NavigationEffect
import navigation.addFragmentWithAnimation
import onekey.base.searchable.SearchableParams
import search.NavigationTarget

class SearchNavigation : NavigationTarget {

    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * Built once when this SearchNavigation is constructed; every invocation reuses the same
     * object, since it keeps no fields.
     */
    val firstSearchAction = FirstSearchAction()

    class FirstSearchAction: FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val searchableParams = SearchableParams(shouldLaunchList = true)

            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = CategoryFragment::class.java.classLoader
            // Instantiating through the manager's FragmentFactory lets an installed factory supply
            // the fragment; the cast fails with ClassCastException if another type comes back.
            val frag = fragmentFactory.instantiate(classLoader, CategoryFragment::class.java.name) as CategoryFragment
            frag.withArguments(BundlePair(frag.BUNDLE_KEY, searchableParams))

            host.addFragmentWithAnimation(frag, null)
        }
    }

    /**
     * Same pattern as firstSearchAction, targeting the division list fragment.
     */
    val secondSearchAction = SecondSearchAction()

    class SecondSearchAction: FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // Identical params to the other two actions; only the fragment class differs.
            val searchableParams = SearchableParams(shouldLaunchList = true)

            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = DivisionListFragment::class.java.classLoader
            val frag = fragmentFactory.instantiate(classLoader, DivisionListFragment::class.java.name) as DivisionListFragment
            frag.withArguments(BundlePair(frag.BUNDLE_KEY, searchableParams))

            host.addFragmentWithAnimation(frag, null)
        }
    }

    /**
     * Same pattern again, targeting the manufacturer fragment.
     */
    val thirdSearchAction = ThirdSearchAction()

    class ThirdSearchAction: FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val searchableParams = SearchableParams(shouldLaunchList = true)

            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = SearchableManufacturerFragment::class.java.classLoader
            val frag = fragmentFactory.instantiate(classLoader, SearchableManufacturerFragment::class.java.name) as SearchableManufacturerFragment
            frag.withArguments(BundlePair(frag.BUNDLE_KEY, searchableParams))

            host.addFragmentWithAnimation(frag, null)
        }
    }

}
