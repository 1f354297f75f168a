package itemroutes

import app.nav.core.FragmentEffect

/**
 * The item detail's ways ([details.ItemDetailRoutes]) with the screens that it adds over itself: the loading screen,
 * the page below the item (footer) and the new item's tracker choice (header).
 */
interface ItemDetailRoutes : details.ItemDetailRoutes {
    val loading: FragmentEffect
    val footer: FragmentEffect
    val header: FragmentEffect
}
