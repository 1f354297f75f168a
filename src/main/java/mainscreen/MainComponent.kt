/*
 * Navigation surface for the main screen. On top of NavigationEffects it exposes one destination
 * per section. Most are typed as InventoryListNavigation2 actions, and three are plain
 * FragmentEffect values: favorites, kits and searchResults.
 */
package mainscreen

import app.inventory.nav.InventoryListNavigation2.CategoriesNavigateAction
import app.inventory.nav.InventoryListNavigation2.DivisionsNavigateAction
import app.inventory.nav.InventoryListNavigation2.ManufacturersNavigateAction
import app.inventory.nav.InventoryListNavigation2.PeopleNavigateAction as PeopleListNavigateAction
import app.inventory.nav.InventoryListNavigation2.PlacesNavigateAction
import app.inventory.nav.InventoryListNavigation2.SettingsNavigateAction
import app.inventory.nav.InventoryListNavigation2.ToolsNavigateAction
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

interface MainComponent : NavigationEffects {
    val tools: ToolsNavigateAction
    val favorites: FragmentEffect
    val categories: CategoriesNavigateAction
    val divisions: DivisionsNavigateAction
    val kits: FragmentEffect
    val manufacturers: ManufacturersNavigateAction
    val places: PlacesNavigateAction
    val settings: SettingsNavigateAction
    val searchResults: FragmentEffect
    /**
     * recentItems is typed with the people-list action, which is imported under the alias
     * PeopleListNavigateAction.
     */
    val recentItems: PeopleListNavigateAction
}
