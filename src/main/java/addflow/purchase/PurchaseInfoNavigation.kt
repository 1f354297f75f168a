/*
 * Supplies the add-single-item flow's navigation effects. When invoked with a host, each effect
 * builds a fragment and hands it to addFragment, or finishes the activity, or clears the screen
 * stack. Picker screens receive a SearchableParams carrying the AddSingleItemResults key that
 * names the result they report. Kit and purchase screens are built by the two injected factories.
 * Effects hold no host themselves, so one instance can be invoked on any host.
 */
package addflow.purchase

import app.category.CategoryListFragment
import app.division.DivisionListFragment
import app.inventory.ui.EvnoRelScreen.ToolDetailFragmentFactory
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.places.search.PlaceListFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoParams
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import onekey.addflow.add.item.single.AddSingleItemNavigation
import onekey.addflow.add.item.single.AddSingleItemNavigation.AddSingleItemResults
import onekey.base.searchable.SearchableParams
import onekey.data.PurchaseInfo
import onekey.kits.detail.DetailFragment

class PurchaseInfoNavigation(
    private val purchaseInfoFactory: PurchaseInformationFragment.Factory,
    val kitFactory: ToolDetailFragmentFactory
) : AddSingleItemNavigation {
    /**
     * The four picker effects are created once per navigation instance and reused, since none of
     * them holds state.
     */
    override val searchablePersonList = PersonListAction()

    override val searchableCategoryList = CategoryListAction()

    override val searchableDivisionList = DivisionListAction()

    override val searchablePlaceList = PlaceListAction()

    /**
     * Returns a new effect on each call that captures the kit id and checkout flag for the detail
     * screen.
     */
    override fun getKitDetail(kitId: Long, isFromCheckOut: Boolean): FragmentEffect {
        return KitDetailAction(kitId, isFromCheckOut)
    }

    override fun getPurchaseInfo(purchaseInfo: PurchaseInfo): FragmentEffect {
        // The anonymous effect captures purchaseInfo and passes it, with the purchase-info result
        // key, to the fragment made by the factory.
        return object : FragmentEffect {
            override fun invoke(host: FragmentHost) {
                addFragment(
                    host,
                    purchaseInfoFactory.create(
                        PurchaseInfoParams(
                            purchaseInfo,
                            AddSingleItemResults.PurchaseInfoResult.resultKey
                        )
                    ),
                    true
                )
            }
        }
    }

    /**
     * finish and pop build a fresh effect on every read rather than caching one.
     */
    override val finish: NavigationEffect
        get() =  FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Passes this navigation so the action can read kitFactory through it.
     */
    override fun getKitAction(kitId: Int?): FragmentEffect {
        return KitIdAction(this, kitId)
    }

    /**
     * Builds the detail screen through the host's fragment factory and stores the id and checkout
     * flag under the fragment's two bundle keys. The cast throws ClassCastException if the factory
     * returns another class.
     */
    private class KitDetailAction(private val kitId: Long, val isFromCheckout: Boolean) : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // Fragments are created through the host's fragment factory
            val fragment = host.fragmentFactory.instantiate(
                DetailFragment::class.java.classLoader,
                DetailFragment::class.java.name
            ) as DetailFragment
            fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, kitId),
                BundlePair(fragment.BUNDLE_KEY_2, isFromCheckout)
            )
            addFragment(host, fragment, true)
        }
    }

    /**
     * Opens the category picker; the result key tells it to report the chosen category as
     * CategoryId.
     */
    class CategoryListAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = SearchableParams(AddSingleItemResults.CategoryId.resultKey)
            // Instantiating by class loader and class name lets a custom fragment factory supply
            // the instance; the other pickers repeat this pattern.
            val fragment = host.fragmentFactory.instantiate(
                CategoryListFragment::class.java.classLoader,
                CategoryListFragment::class.java.name
            ) as CategoryListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            addFragment(host, fragment, true)
        }
    }

    /**
     * Same pattern for people, reporting under PersonId.
     */
    class PersonListAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = SearchableParams(AddSingleItemResults.PersonId.resultKey)
            val fragment = host.fragmentFactory.instantiate(
                SearchablePersonListFragment::class.java.classLoader,
                SearchablePersonListFragment::class.java.name
            ) as SearchablePersonListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            addFragment(host, fragment, true)
        }
    }

    /**
     * Same pattern for divisions, reporting under DivisionId.
     */
    class DivisionListAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = SearchableParams(AddSingleItemResults.DivisionId.resultKey)
            val fragment = host.fragmentFactory.instantiate(
                DivisionListFragment::class.java.classLoader,
                DivisionListFragment::class.java.name
            ) as DivisionListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            addFragment(host, fragment, true)
        }
    }

    /**
     * Same pattern for places, reporting under PlaceId.
     */
    class PlaceListAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = SearchableParams(AddSingleItemResults.PlaceId.resultKey)
            val fragment = host.fragmentFactory.instantiate(
                PlaceListFragment::class.java.classLoader,
                PlaceListFragment::class.java.name
            ) as PlaceListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
            addFragment(host, fragment, true)
        }
    }
}
