package onekey.addflow.selecttracker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder for the tracking tag's product search, which no file holds: only the factory that the
 * tracker's navigator (app.addflow.nav.TrackingTagNavigatorImpl) makes it with, which keeps its result key in
 * its arguments; it opens empty.
 */
class ProductSearchFragment : Fragment() {
    interface Factory {
        fun create(resultKey: ResultKeyGroup<*>): ProductSearchFragment
    }

    companion object : Factory {
        override fun create(resultKey: ResultKeyGroup<*>) =
            ProductSearchFragment().apply { arguments = bundleOf("product_search_result_key" to resultKey) }
    }
}
