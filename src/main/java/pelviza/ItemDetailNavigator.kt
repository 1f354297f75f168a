package pelviza

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/**
 * Navigation effects for Screen.
 */
interface ItemDetailNavigator : NavigationEffects {
    /**
     * Navigate to an item detail.
     */
    fun itemDetail(
        code: Int,
    ): NavigationEffect
}
