package itemdetail

import app.nav.core.FragmentEffect

/** The item detail's screen effects that a deep link's view ([deeplink2.DeepLinkingView]) shows: the item's header and a part of its detail. */
interface ItemDetailEffects {
    fun interface ItemHeaderEffect : FragmentEffect

    fun interface SubFragmentEffect : FragmentEffect
}
