/*
 * Declares asynchronous manufacturer access: every call returns a Deferred that the caller awaits,
 * and create and the two updates wrap their outcome in Result. The nullable getById overload
 * passes a present id to the non-null overload. For a null id it returns an already-completed
 * Deferred holding null, so callers await both cases the same way.
 */
package app.manufacturer

import division.DivisionWithTotals
import app.core.Result
import kotlinx.coroutines.Deferred
import onekey.manufacturers.data.Manufacturer
import onekey.manufacturers.data.ManufacturerRequest

interface ManufacturerRepository {
    fun count(): Deferred<Long>
    fun getAll(): Deferred<List<Manufacturer>>
    fun getPrimary(): Deferred<Manufacturer?>
    fun getByName(name: String): Deferred<Manufacturer?>
    fun getById(id: Long): Deferred<Manufacturer?>
    /** No manufacturer for an item that names none. */
    fun getById(id: Long?): Deferred<Manufacturer?> = id?.let { getById(it) } ?: kotlinx.coroutines.CompletableDeferred(null)
    fun getNameList(): Deferred<List<DivisionWithTotals>>
    fun create(request: ManufacturerRequest): Deferred<Result<Manufacturer>>
    fun update(manufacturer: Manufacturer): Deferred<Result<Manufacturer>>
    fun updateName(id: Long, name: String): Deferred<Result<Manufacturer>>
    fun insert(manufacturer: ManufacturerEntity): Deferred<Unit>
}
