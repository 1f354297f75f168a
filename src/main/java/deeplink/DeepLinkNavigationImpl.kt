/*
 * Provides the effects a deep link can trigger: opening the main screen, showing a loading
 * fragment, or opening item detail.
 */
package deeplink

import com.ralvalia.mymilwaukee.deeplinking.DeepLinkingNavigation
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.main.legacy.MainActivityViewModelParams

class DeepLinkNavigationImpl : DeepLinkingNavigation {

    /**
     * Unlike the getters elsewhere, main and loading are built once per instance and reused on
     * every read.
     */
    override val main: NavigationEffect = MainActivityAction(MainActivityViewModelParams(null))

    override val loading: FragmentEffect = LoadingFragmentAction()

    /**
     * Only inventoryItemId is carried over from the incoming params into ItemDetailParams.
     */
    override fun itemDetail(params: InventoryItemViewModelParams): NavigationEffect {
        return ItemDetailAction(ItemDetailParams(params.inventoryItemId))
    }

}
