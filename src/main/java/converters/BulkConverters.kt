package converters

import app.inventory.dao.InventoryItemDetails
import categories.Category
import onekey.data.iteminstance.ItemInstanceBulkResponse
import onekey.inventory.bulk.CategoryBulkResponse
import onekey.inventory.bulk.InventoryItemBulkResponse
import onekey.people.data.PersonResponse
import person.model.PersonEntity

/** A missing id becomes -1 and a missing name "". */
fun List<CategoryBulkResponse>.toCategoryList(): List<Category> = map { Category(it.id ?: -1L, it.parentId, it.name ?: "") }

/** The items as the inventory keeps them; an item without a serial number takes its instance's. */
fun List<InventoryItemBulkResponse>.toInventoryItemList(instances: List<ItemInstanceBulkResponse>): ArrayList<InventoryItemDetails> {
    val instancesById = instances.associateBy { it.id }
    return mapTo(ArrayList(size)) {
        val instance = instancesById[it.itemInstanceId]
        InventoryItemDetails(it.id, it.modelNumber, it.description, it.serialNumber ?: instance?.serialNumber, personId = it.personId, placeId = it.placeId,
            productId = it.productId ?: instance?.productId, serialNumberId = instance?.serialNumberId, categoryId = it.categoryId,
            manufacturerId = it.manufacturerId, divisionId = it.divisionId, status = it.statusId, dateAdded = it.createdDate,
            isOneKeyOrTick = instance?.isBluetoothCapable == true || instance?.isTick == true)
    }
}

/** A missing id becomes -1 and a missing name is made of the first and last names. */
fun List<PersonResponse>.toPersonList(): List<PersonEntity> = map {
    PersonEntity(
        it.id ?: -1L, it.name ?: listOfNotNull(it.firstName, it.lastName).joinToString(" "), it.firstName, it.lastName,
        it.email, it.phone, it.divisionId, it.imageUrl, it.createdOn, it.employeeId, it.invitationExpires,
        it.inviteStatusChanged, it.inviteStatus, it.roleId, it.lastUsedApp, it.locationServicesEnabled,
        it.isActive ?: false, it.hasAccountUserId ?: false, it.originalRoleId, it.isCurrentAccount,
    )
}
