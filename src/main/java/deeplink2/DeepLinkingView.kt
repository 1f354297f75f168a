/*
 * Declares the effects a deep-linking screen exposes: an item-detail navigation effect built per
 * position, plus header, footer and loading effects.
 */
package deeplink2

import itemdetail.ItemDetailEffects.ItemHeaderEffect
import itemdetail.ItemDetailEffects.SubFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

interface DeepLinkingView : NavigationEffects {

    fun itemDetail(position: Int): NavigationEffect

    val header: ItemHeaderEffect

    val footer: SubFragmentEffect

    val loading: FragmentEffect
}
