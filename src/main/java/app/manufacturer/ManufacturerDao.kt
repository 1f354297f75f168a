/*
 * Abstract data access for manufacturers. Writes take ManufacturerEntity rows through
 * DivisionWriter, whose upsert is declared abstract again here, while reads return Manufacturer
 * models or name lists with totals.
 */
package app.manufacturer

import division.DivisionWithTotals
import db.DivisionWriter
import onekey.manufacturers.data.Manufacturer

abstract class ManufacturerDao : DivisionWriter<ManufacturerEntity>() {

    abstract suspend fun getAllManufacturers(): List<Manufacturer>

    abstract suspend fun getPrimary(): Manufacturer?

    abstract suspend fun count(): Long

    abstract suspend fun getNameList(): List<DivisionWithTotals>

    abstract suspend fun getById(id: Long): Manufacturer?

    abstract suspend fun getByName(name: String): Manufacturer?

    abstract suspend fun getRefreshState()

    abstract override suspend fun upsert(manufacturers: List<ManufacturerEntity>)

}
