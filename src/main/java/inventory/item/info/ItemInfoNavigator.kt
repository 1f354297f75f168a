/*
 * Declares the navigation targets the item info screen uses: a cycles info dialog, a coin-cell
 * info content screen, and an effect that opens a browser at a given URL.
 */
package inventory.item.info

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.browser.ContentFragmentLauncher
import app.browser.DialogLauncher

interface ItemInfoNavigator : NavigationEffects {
    val cyclesInfoRoute: DialogLauncher
    val coinCellInfoRoute: ContentFragmentLauncher

    fun browser(url: String): NavigationEffect
}
