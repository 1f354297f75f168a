package inventory

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/**
 * The ways out of the kit creation that `kits.create.navigation.CreateKitNavigation2` gives (its overrides).
 */
interface CreateKitNavigation {
    fun getFinish(): NavigationEffect
    fun getPop(): FragmentEffect
    fun getCreateKit(): FragmentEffect
}
