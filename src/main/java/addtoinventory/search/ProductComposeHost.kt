package addtoinventory.search

import androidx.fragment.app.Fragment
import provider.Provider

/**
 * Placeholder: the product search that the item type choice opens (BriveNexNavigationImpl's a2iSearchAction),
 * over AddToInventoryProductSearchViewModel (pending/addtoinventory/search). No file holds the screen or its content,
 * and no first-commit API declares a product search path: it opens empty.
 */
class ProductComposeHost : Fragment()

/** Makes the product search, as the item type choice's navigation factory takes it. */
object ProductComposeHostProvider : Provider<ProductComposeHost> {
    override fun get() = ProductComposeHost()
}
