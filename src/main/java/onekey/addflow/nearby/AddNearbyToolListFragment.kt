package onekey.addflow.nearby

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import onekey.addflow.brivenex.BriveNexNavigation

/**
 * Placeholder for pending/onekey/addflow/nearby/AddNearbyToolListFragment.kt (Bluetooth nearby tools, a device):
 * only the key under which NearbyToolResultAction hands it its result key. It opens empty.
 */
class AddNearbyToolListFragment : Fragment(), BundleKeyProvider<BriveNexNavigation.BriveNexResults.NearbyToolResult> {
    override val BUNDLE_KEY = BundleKey<BriveNexNavigation.BriveNexResults.NearbyToolResult>("bundle key for ${AddNearbyToolListFragment::class.java.name}")
}
