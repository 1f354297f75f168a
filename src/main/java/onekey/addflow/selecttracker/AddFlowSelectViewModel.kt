package onekey.addflow.selecttracker

import androidx.lifecycle.ViewModel
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import onekey.inventory.data.InventoryItemRequest

/**
 * The tracker flow's item being described: the request that its save sends, and what its optional information
 * screen shows ([InformationState]); each field of that screen writes both once it loses focus.
 */
class AddFlowSelectViewModel : ViewModel() {
    @JvmField var itemRequest = InventoryItemRequest()

    @JvmField val informationState = InformationState()

    /** The optional information's fields, as the screen shows them. */
    class InformationState {
        @JvmField val descriptionDelegate = Delegates.observable<String?>(null) { _, _, _ -> }
        @JvmField val modelNumberDelegate = Delegates.observable<String?>(null) { _, _, _ -> }
        @JvmField val toolNumberDelegate = Delegates.observable<String?>(null) { _, _, _ -> }
        @JvmField val serialNumberDelegate = Delegates.observable<String?>(null) { _, _, _ -> }

        var description by descriptionDelegate
        var modelNumber by modelNumberDelegate
        var toolNumber by toolNumberDelegate
        var serialNumber by serialNumberDelegate

        companion object {
            /** The state's properties by the index that its fields' listeners write them under. */
            @JvmField
            val delegatedProperties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(10).also {
                it[2] = InformationState::description
                it[3] = InformationState::modelNumber
                it[8] = InformationState::toolNumber
                it[9] = InformationState::serialNumber
            }
        }
    }
}
