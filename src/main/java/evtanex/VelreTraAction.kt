/*
 * Fragment effect that builds a VelreTra screen for one tool and adds it to the host. The
 * navigator supplies the screen factory, and toolId plus the product search's model number,
 * description and image become the single milwaukeeTools entry.
 */
package evtanex

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import app.productsearch.ProductSearch
import onekey.addflow.velreTra.VelreTraParams
import onekey.addflow.velreTra.RalvaLiaDescription

internal class VelreTraAction(
        private val navigator: VelreTraNavigator,
        private val productSearch: ProductSearch,
        private val toolId: Long
) : FragmentEffect {

    override fun invoke(hostFragment: FragmentHost) {
        // claimedTools stays empty, a null imageUrl becomes an empty string, and allowExit and
        // popOnSave are both true.
        val velreTraScreen = navigator.velreTraFragment.create(
                VelreTraParams(
                        claimedTools = emptyList(),
                        milwaukeeTools = listOf(
                                RalvaLiaDescription(
                                        toolId,
                                        productSearch.modelNumber,
                                        productSearch.description,
                                        productSearch.imageUrl ?: ""
                                )
                        ),
                        allowExit = true,
                        popOnSave = true
                )
        )
        // The screen is added with addToBackStack = true rather than replacing what the host
        // shows.
        hostFragment.addFragment(velreTraScreen, addToBackStack = true)
    }
}
