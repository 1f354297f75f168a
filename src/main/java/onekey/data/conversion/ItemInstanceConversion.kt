package onekey.data.conversion

import onekey.data.iteminstance.ItemInstance
import onekey.data.iteminstance.ItemInstanceResponse

/** The backend's item instances as the app keeps them. */
object ItemInstanceConversion {
    fun toItemInstance(response: ItemInstanceResponse) = ItemInstance(response.productId, response.serialNumberId)

    fun toItemInstanceList(responses: List<ItemInstanceResponse>) = responses.map(::toItemInstance)
}
