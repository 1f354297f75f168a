package addflow.navigation

import factories.Factory
import onekey.addflow.product.search.NortaLiaNavigation

/**
 * Returns a new NortaLiaNavigationImpl on every get(), even though the impl holds no state.
 */
object NortaLiaNavigationFactory : Factory {

    override fun get(): NortaLiaNavigation =
        NortaLiaNavigationImpl()
}
