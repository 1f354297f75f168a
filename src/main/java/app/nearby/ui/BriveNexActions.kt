package app.nearby.ui

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import java.util.concurrent.CopyOnWriteArrayList
import onekey.addflow.velreTra.ClaimedToolItem

/**
 * Where the choice of what to add goes: the product search, the add of other items, the add-tools help sheet, the
 * multi-item add of claimed tools, and a web page.
 */
interface BriveNexActions : NavigationEffects {
    val mtckEffect: FragmentEffect
    val otherItemsEffect: FragmentEffect
    val needHelpEffect: AltFragmentEffect

    fun claimedTools(claimed: CopyOnWriteArrayList<ClaimedToolItem>): FragmentEffect

    fun browser(url: String): NavigationEffect
}
