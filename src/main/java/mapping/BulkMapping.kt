package mapping

import app.divisions.data.DivisionEntity
import app.divisions.data.DivisionMapper
import onekey.divisions.data.DivisionResponse
import onekey.inventory.bulk.PlaceBulkResponse
import onekey.places.data.PlaceEntity

/** The bulk sync's divisions as the app's rows ([DivisionMapper.toDivisionEntities]). */
fun List<DivisionResponse>.toDivisionEntities(): List<DivisionEntity> = DivisionMapper.toDivisionEntities(ArrayList(this))

/** The bulk sync's places as the app's rows ([DivisionMapper.toPlaceEntities]). */
fun List<PlaceBulkResponse>.toPlaceEntities(): List<PlaceEntity> = DivisionMapper.toPlaceEntities(ArrayList(this))
