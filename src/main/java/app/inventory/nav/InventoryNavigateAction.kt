package app.inventory.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

/**
 * The main screen's destinations (mainscreen.MainComponent). Each opens its screen in the host's
 * fragment container, made by the host's fragment factory from the screen's class name, as the
 * actions of InventoryListNavigation2 do.
 */
sealed class InventoryNavigateAction(val screenClassName: String) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragment = host.fragmentFactory.instantiate(InventoryNavigateAction::class.java.classLoader!!, screenClassName)
        host.addFragmentWithAnimation(fragment, null)
    }

    class ToolsNavigateAction : InventoryNavigateAction("tools.ToolsFragment")

    class FavoritesNavigateAction : InventoryNavigateAction("onekey.inventory.list.InventoryListFragment")

    class CategoriesNavigateAction : InventoryNavigateAction("app.category.CategoryListFragment")

    class DivisionsNavigateAction : InventoryNavigateAction("app.division.DivisionListFragment")

    class KitsNavigateAction : InventoryNavigateAction("onekey.inventory.list.NDKitListFragment")

    class ManufacturersNavigateAction : InventoryNavigateAction("app.manufacturer.SearchableManufacturerFragment")

    class PlacesNavigateAction : InventoryNavigateAction("places.list.PlaceListFragment")

    class SettingsNavigateAction : InventoryNavigateAction("onekey.settings.main.SettingsFragment")

    class SearchResultsNavigateAction : InventoryNavigateAction("notifications.NotificationsFragment")

    class PeopleListNavigateAction : InventoryNavigateAction("com.ralvalia.mymilwaukee.people.list.PeopleListFragment")
}
