package app.inventory.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.addFragmentWithAnimation
import app.nav.core.BundleKeyProvider
import app.nav.core.BundlePair
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey

/**
 * The searchable lists as other screens open them (the account profile's division picker, the
 * assignments' first list). Each opens its screen in the host's fragment container, made by the
 * host's fragment factory from the screen's class name, as the actions of InventoryListNavigation2
 * do, with its params under its BUNDLE_KEY.
 */
sealed class InventoryNavigateAction(val screenClassName: String, private val searchableParams: SearchableParams? = null) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val classLoader = InventoryNavigateAction::class.java.classLoader!!
        // A destination that has no screen opens nothing.
        if (runCatching { Class.forName(screenClassName, false, classLoader) }.isFailure) return
        val fragment = host.fragmentFactory.instantiate(classLoader, screenClassName)
        @Suppress("UNCHECKED_CAST")
        searchableParams?.let { fragment.withArguments(BundlePair((fragment as BundleKeyProvider<SearchableParams>).BUNDLE_KEY, it)) }
        // A picker (a result key) goes on the back stack, as the person screen opens its division
        // picker, so that its pick comes back to the screen that waits for it (the account profile).
        if (searchableParams?.resultKey != null) host.addFragment(fragment) else host.addFragmentWithAnimation(fragment, null)
    }

    class CategoriesNavigateAction : InventoryNavigateAction("app.category.CategoryListFragment", SearchableParams(null, true))

    /** The divisions to manage, or, given a result key, to pick one from for the screen that waits for it. */
    class DivisionsNavigateAction(resultKey: ResultKey<Long>? = null) :
        InventoryNavigateAction("app.division.DivisionListFragment", SearchableParams(resultKey, resultKey == null))

    class ManufacturersNavigateAction : InventoryNavigateAction("app.manufacturer.SearchableManufacturerFragment", SearchableParams(null, true))
}
