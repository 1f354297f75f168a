/*
 * Routes the product-search screens to fragment effects. The scanner route adds the NortaLia
 * fragment from the injected provider, and product detail adds a kit-items screen from the
 * injected creator. The id-based detail route and the success route build AddItemFragment or
 * SuccessNewItemFragment through the host's fragment factory, with arguments attached. The scanner
 * and add-item routes return the same action object on every call, while the other routes build a
 * new effect each time.
 */
package addflow.navigation

import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmentaccess.FragmentFactoryAccess
import fragmentcreation.FragmentCreation
import javax.inject.Inject
import kititems.KitItemsScreen
import navaction.NavAction
import onekey.addflow.add.item.AddItemFragment
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.add.item.AddItemProductSummary
import onekey.addflow.data.ProductSummary
import onekey.addflow.product.search.ProductSearchNavigation
import onekey.addflow.product.search.NortaLiaFragment
import onekey.addflow.tick.SuccessAction
import providers.Provider
import successscreen.SuccessNewItemFragment

class ProductSearchNavigationImpl @Inject constructor(
    private val productSearchRouter: KitItemsScreen.KitItemsScreenCreator,
    private val nortaLiaFragmentProvider: Provider<NortaLiaFragment>
) : ProductSearchNavigation {
    /**
     * Created once per impl and returned on every scannerRoute or addItemRoute call; neither
     * action has fields of its own, so sharing them carries no per-call data.
     */
    private val successNewItemAction = SuccessNewItemAction()
    private val productSearchAction = ProductSearchAction()

    override fun scannerRoute(): ProductSearchAction {
        return productSearchAction
    }

    override fun toProductDetail(productSummary: ProductSummary): FragmentEffect {
        return object : FragmentEffect {
            /**
             * productSearchRouter.create runs at invoke time, not when the effect is built, so
             * each invoke creates the screen anew from the captured summary.
             */
            override fun invoke(activity: FragmentHost) {
                activity.addFragment(productSearchRouter.create(productSummary), true)
            }
        }
    }

    override fun addItemRoute(): SuccessNewItemAction {
        return successNewItemAction
    }

    /**
     * Copies five fields of the summary plus the caller's id into AddItemProductSummary, with
     * NavAction.FINISH fixed; for example, id 42 with a kit summary gives
     * AddItemProductSummary(42, displayName, name, imageUrl, true).
     */
    override fun toProductDetailWithId(productSummary: ProductSummary, id: Long): FragmentEffect {
        return AddItemAction(
            AddItemParams.ProductSummary(
                NavAction.FINISH,
                AddItemProductSummary(
                    id,
                    productSummary.displayName,
                    productSummary.name,
                    productSummary.imageUrl,
                    productSummary.isKit
                )
            )
        )
    }

    override fun getFinish(): NavigationEffect =
        FinishActivityEffect()

    override fun getPop(): FragmentEffect =
        ClearScreenStackAction()

    /**
     * Declared inner so it can reach the outer provider, and it calls provider.get() on each
     * invoke.
     */
    inner class ProductSearchAction : FragmentEffect {
        override fun invoke(activity: FragmentHost) {
            activity.addFragment(nortaLiaFragmentProvider.get(), true)
        }
    }

    class AddItemAction(private val summary: AddItemParams.ProductSummary) : FragmentEffect {
        override fun invoke(activity: FragmentHost) {
            val fragmentFactory = FragmentFactoryAccess.fragmentFactoryOf(activity, "getFragmentFactory(...)")
            val classLoader = AddItemFragment::class.java.classLoader
            val fragment = FragmentCreation.instantiate(
                AddItemFragment::class.java,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as AddItemFragment
            // Uses the same fragment and keys as NortaLiaAddItemAction, but the second argument
            // here is the ProductSearchNavigation result marker.
            fragment.withArguments(
                    BundlePair(fragment.BUNDLE_KEY_1, summary),
                    BundlePair(fragment.BUNDLE_KEY_2, ProductSearchNavigation.Results.AddItemResult)
            )
            activity.addFragment(fragment, true)
        }
    }

    class SuccessNewItemAction : FragmentEffect {
        override fun invoke(activity: FragmentHost) {
            val fragmentFactory = FragmentFactoryAccess.fragmentFactoryOf(activity, "getFragmentFactory(...)")
            val classLoader = SuccessNewItemFragment::class.java.classLoader
            val fragment = FragmentCreation.instantiate(
                SuccessNewItemFragment::class.java,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as SuccessNewItemFragment
            // Only one argument is set, under BUNDLE_KEY, and it is always SuccessAction.NewItem.
            fragment.withArguments(
                    BundlePair(fragment.BUNDLE_KEY, SuccessAction.NewItem)
            )
            activity.addFragment(fragment, true)
        }
    }
}
