/*
 * A screen contract that adds no members beyond the inherited NavigationEffects.
 */
package inventory.entries

import app.nav.core.NavigationEffects

interface InventoryEntriesScreen : NavigationEffects {

}
