package details

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** The way to an item's detail screen, by the item's id (`ItemDetailNavRoutes` opens it). */
interface ItemDetailRoutes : NavigationEffects {
    fun itemDetail(id: Int): NavigationEffect
}
