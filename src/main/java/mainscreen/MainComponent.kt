package mainscreen

import app.inventory.nav.InventoryNavigateAction.CategoriesNavigateAction
import app.inventory.nav.InventoryNavigateAction.DivisionsNavigateAction
import app.inventory.nav.InventoryNavigateAction.FavoritesNavigateAction
import app.inventory.nav.InventoryNavigateAction.KitsNavigateAction
import app.inventory.nav.InventoryNavigateAction.ManufacturersNavigateAction
import app.inventory.nav.InventoryNavigateAction.PeopleListNavigateAction
import app.inventory.nav.InventoryNavigateAction.PlacesNavigateAction
import app.inventory.nav.InventoryNavigateAction.SearchResultsNavigateAction
import app.inventory.nav.InventoryNavigateAction.SettingsNavigateAction
import app.inventory.nav.InventoryNavigateAction.ToolsNavigateAction
import app.nav.core.NavigationEffects

/**
 * Exposes one navigation action per main-screen destination, alongside the NavigationEffects it
 * extends.
 */
interface MainComponent : NavigationEffects {
    val tools: ToolsNavigateAction
    val favorites: FavoritesNavigateAction
    val categories: CategoriesNavigateAction
    val divisions: DivisionsNavigateAction
    val kits: KitsNavigateAction
    val manufacturers: ManufacturersNavigateAction
    val places: PlacesNavigateAction
    val settings: SettingsNavigateAction
    val searchResults: SearchResultsNavigateAction
    /**
     * recentItems is typed as PeopleListNavigateAction, so navigating through it runs the
     * people-list action.
     */
    val recentItems: PeopleListNavigateAction
}
