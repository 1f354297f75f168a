package mapping

import app.divisions.data.DivisionEntity
import onekey.divisions.data.DivisionResponse
import onekey.inventory.bulk.PlaceBulkResponse
import onekey.places.data.PlaceEntity

/** A missing id becomes -1 and a missing name "". */
fun List<DivisionResponse>.toDivisionEntities(): List<DivisionEntity> = map { DivisionEntity(it.id ?: -1L, it.name.orEmpty()) }

/** A missing id becomes -1, a missing name "" and a missing type 1; the tool counts that the sync doesn't send stay null. */
fun List<PlaceBulkResponse>.toPlaceEntities(): List<PlaceEntity> = map {
    PlaceEntity(
        it.id ?: -1, it.itemCount, it.name ?: "", it.jobNumber, it.startDate, it.endDate, it.typeId ?: 1, it.latitude,
        it.longitude, it.licensePlate, it.vehicleMake, it.vehicleModel, it.vehicleYear, null, it.addressLine,
        it.cityStateZip, it.imageUrl, it.phoneNumber, it.divisionId, it.peopleCount, null, null, null, null, null,
        it.personIds.orEmpty(), null, it.createdOn, it.rentalRateSheetId,
    )
}
