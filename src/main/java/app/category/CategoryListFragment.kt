package app.category

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers.Companion.bundleKeyOf
import onekey.base.searchable.SearchableParams

/**
 * Placeholder: the category picker that the add-item form's navigator opens (CategoryListAction), with its
 * SearchableParams under BUNDLE_KEY. No file holds the screen, and nothing in the build serves the account's
 * categories (categories.CategoryRepository declares nothing): it opens empty.
 */
class CategoryListFragment : Fragment(), BundleKeyProvider<SearchableParams> {
    override val BUNDLE_KEY: BundleKey<SearchableParams>
        get() = bundleKeyOf(this::class)
}
