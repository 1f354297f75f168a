package audit

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** The personal audit's way to an item's detail, as seldera.di.JalroRex gives it. */
interface ItemDetailNavigator : NavigationEffects {
    fun itemDetail(itemId: Int): FragmentEffect
}
