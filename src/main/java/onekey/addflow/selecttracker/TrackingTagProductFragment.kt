package onekey.addflow.selecttracker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Placeholder for the tracking tag's product screen, which no file holds: only the factory that the
 * tracker's navigator (app.addflow.nav.ProductSearchAction) makes it with, which keeps its params in its
 * arguments; it opens empty.
 */
class TrackingTagProductFragment : Fragment() {
    interface Factory {
        fun create(params: TrackingTagProductParams): TrackingTagProductFragment
    }

    companion object : Factory {
        override fun create(params: TrackingTagProductParams) =
            TrackingTagProductFragment().apply { arguments = bundleOf("tracking_tag_product_params" to params) }
    }
}
