package slider

import effects.ViewEffect

/** Makes the first screen of KitActivity. */
interface InventoryItemDetails {
    fun createInitialFragment(): ViewEffect
}
