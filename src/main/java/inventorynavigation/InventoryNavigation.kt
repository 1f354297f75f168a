package inventorynavigation

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.data.primitive.ToolId

/** The main screen's ways to its lists, as `app.inventory.nav.InventoryNavigationImpl` makes them. */
interface InventoryNavigation {
    fun createInventoryItemsAction(customAnimation: CustomAnimation): FragmentEffect

    fun createPeopleListAction(customAnimation: CustomAnimation): FragmentEffect

    fun createSettingsAction(customAnimation: CustomAnimation): FragmentEffect

    fun createToolAction(toolId: ToolId): FragmentEffect

    fun createPlaceListAction(customAnimation: CustomAnimation): FragmentEffect

    fun getFinish(): NavigationEffect

    fun getPop(): FragmentEffect
}

/** The animations (resource ids) that a list opens with: [enter] for it, [exit] for the screen that it covers. */
data class CustomAnimation(val enter: Int, val exit: Int)
