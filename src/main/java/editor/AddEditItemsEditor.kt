package editor

import com.ralvalia.mymilwaukee.people.detail.getPerson
import kotlin.coroutines.Continuation
import onekey.addflow.editUniqueInfo.EditUniqueInfoParams
import onekey.data.PurchaseInfo
import velreTra.EditUniqueInfoResultHandler
import velreTra.ItemAssignment
import velreTra.ItemGroup
import velreTra.ItemType
import velreTra.LabeledValue
import velreTra.VelreTraViewModel

/** The multi-item add's view model, by the name that its screen gives it. */
typealias AddEditItemsViewModel = VelreTraViewModel

// What a picker hands back to the multi-item add, applied to the group (or item) that opened it
// (AddEditItemsScreen's results). Each takes the continuation of a suspend lambda last; the screen passes none.

/** The picked manufacturer, with its name. */
class ApplyManufacturer(private val viewModel: VelreTraViewModel, private val manufacturerId: Long, completion: Continuation<*>?) :
    suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup {
        val manufacturer = viewModel.manufacturerRepository.getById(manufacturerId).await()
        return group.copy(manufacturer = LabeledValue(manufacturerId, manufacturer?.name.orEmpty()))
    }
}

/** The picked category (the view model holds no categories to name it by). */
class ApplyCategory(private val viewModel: VelreTraViewModel, private val categoryId: Long, completion: Continuation<*>?) :
    suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup) = group.copy(category = LabeledValue(categoryId, group.category.label))
}

/** The picked division, with its name. */
class ApplyDivision(private val viewModel: VelreTraViewModel, private val divisionId: Long, completion: Continuation<*>?) :
    suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup {
        val division = viewModel.featureFlags.getDivisionById(divisionId).await()
        return group.copy(division = LabeledValue(divisionId, division?.divisionName.orEmpty()))
    }
}

/** The picked person, to whom the items are assigned. */
class ApplyPerson(private val viewModel: VelreTraViewModel, private val personId: Long, completion: Continuation<*>?) :
    suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup {
        val person = viewModel.resultsHandler.getPerson(personId).await()
        return group.copy(assignedTo = LabeledValue(personId, person?.name.orEmpty()))
    }
}

/** The picked place, which holds the items. */
class ApplyPlace(private val viewModel: VelreTraViewModel, private val placeId: Long, completion: Continuation<*>?) :
    suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup): ItemGroup {
        val place = viewModel.sessionStore.getPlace(placeId.toInt()).await()
        return group.copy(place = LabeledValue(placeId, place?.name.orEmpty()))
    }
}

/** The picked kit, which the items go into (the view model holds no kits to name it by). */
class ApplyKit(private val viewModel: VelreTraViewModel, private val kitId: Long, completion: Continuation<*>?) :
    suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup) = group.copy(department = LabeledValue(kitId, group.department.label))
}

/** The purchase information that its screen hands back. */
class ApplyPurchaseInfo(private val purchaseInfo: PurchaseInfo, completion: Continuation<*>?) : suspend (ItemGroup) -> ItemGroup {
    override suspend fun invoke(group: ItemGroup) = group.copy(purchaseInfo = purchaseInfo)
}

/** An item's unique information, as its editor hands it back. */
class ApplyUniqueInfo(private val uniqueInfo: EditUniqueInfoParams, completion: Continuation<*>?) :
    suspend (ItemAssignment, ItemGroup, ItemType) -> ItemAssignment {
    override suspend fun invoke(item: ItemAssignment, group: ItemGroup, type: ItemType) =
        EditUniqueInfoResultHandler(uniqueInfo).invoke(item, group, type)
}

/** A scanned serial number. */
class ApplySerialNumber(private val serialNumber: String, private val viewModel: VelreTraViewModel, completion: Continuation<*>?) :
    suspend (ItemAssignment, ItemGroup, ItemType) -> ItemAssignment {
    override suspend fun invoke(item: ItemAssignment, group: ItemGroup, type: ItemType) = item.copy(serialNumber = serialNumber)
}
