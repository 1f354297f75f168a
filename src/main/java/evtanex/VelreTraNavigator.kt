/*
 * Implements search.Navigator for the VelreTra flow: velreTra wraps the product and tool id in a
 * VelreTraAction that later uses this navigator's injected screen factory, while finish and pop
 * return fresh effects.
 */
package evtanex

import javax.inject.Inject
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.addflow.velreTra.VelreTraScreen
import app.productsearch.ProductSearch
import search.Navigator

class VelreTraNavigator @Inject constructor(
        val velreTraFragment: VelreTraScreen.Factory
) : Navigator {

    /**
     * Nothing is shown until the returned effect is invoked with a host.
     */
    override fun velreTra(productSearch: ProductSearch, toolId: Long): FragmentEffect {
        return VelreTraAction(this, productSearch, toolId)
    }

    override fun getFinish(): NavigationEffect = FinishActivityEffect()

    override fun getPop(): FragmentEffect = ClearScreenStackAction()
}
