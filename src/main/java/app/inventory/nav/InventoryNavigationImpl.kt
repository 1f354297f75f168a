/*
 * Implements InventoryNavigation by building one effect per target screen. Each create method that
 * takes a CustomAnimation copies its enter and exit values into a Pair handed to the action. The
 * inventory items and tool actions get this object so they can reach inventoryList when invoked;
 * the people, place and settings actions need only the animation pair. finish and pop return new
 * effects per call.
 */
package app.inventory.nav

import inventorynavigation.CustomAnimation
import inventorynavigation.InventoryNavigation
import onekey.data.primitive.ToolId
import onekey.inventory.list.InventoryListFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class InventoryNavigationImpl(
    val inventoryList: InventoryListFragment.InventoryItemDetails
) : InventoryNavigation {
    override fun createInventoryItemsAction(customAnimation: CustomAnimation): InventoryItemsNavigateAction {
        val arguments = Pair(customAnimation.enter, customAnimation.exit)
        return InventoryItemsNavigateAction(arguments, this)
    }

    override fun createPeopleListAction(customAnimation: CustomAnimation): PeopleListNavigateAction {
        val arguments = Pair(customAnimation.enter, customAnimation.exit)
        return PeopleListNavigateAction(arguments)
    }

    override fun createSettingsAction(customAnimation: CustomAnimation): SettingsMainNavigateAction {
        val arguments = Pair(customAnimation.enter, customAnimation.exit)
        return SettingsMainNavigateAction(arguments)
    }

    /**
     * The tool action carries no animation pair; it adds its fragment with null animations.
     */
    override fun createToolAction(toolId: ToolId): InventoryToolNavigateAction {
        return InventoryToolNavigateAction(
            navigation = this,
            toolId = toolId
        )
    }

    override fun createPlaceListAction(customAnimation: CustomAnimation): PlaceListNavigateAction {
        val arguments = Pair(customAnimation.enter, customAnimation.exit)
        return PlaceListNavigateAction(arguments)
    }

    override fun getFinish(): NavigationEffect {
        return FinishActivityEffect()
    }

    override fun getPop(): FragmentEffect {
        return ClearScreenStackAction()
    }
}
