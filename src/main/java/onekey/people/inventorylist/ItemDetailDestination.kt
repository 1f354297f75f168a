/*
 * Declares a navigation effect that opens the detail screen for one item id.
 */
package onekey.people.inventorylist

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

interface ItemDetailDestination : NavigationEffects {
  fun itemDetail(itemId: Int): FragmentEffect
}
