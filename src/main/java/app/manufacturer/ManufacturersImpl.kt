/*
 * Serves manufacturer reads from the local DAO and sends creates and renames to the API. Every
 * call starts its own coroutine in the tool scope and returns the Deferred, so callers await the
 * result. A successful write is upserted locally before its Deferred completes, so later reads see
 * it.
 */
package app.manufacturer

import app.core.Result
import app.coroutines.ToolCoroutineScope
import kotlinx.coroutines.async
import onekey.manufacturers.data.Manufacturer
import onekey.manufacturers.data.ManufacturerRequest

/**
 * The account's manufacturers: reads come from the app's database; writes go to the backend, and
 * what it stored is kept locally before the result is returned.
 */
class ManufacturersImpl(
    private val api: ManufacturerApi,
    private val dao: ManufacturerDao,
    private val coroutineScope: ToolCoroutineScope
) : ManufacturerRepository {

    override fun count() = coroutineScope.async { dao.count() }

    override fun getAll() = coroutineScope.async { dao.getAllManufacturers() }

    override fun getPrimary() = coroutineScope.async { dao.getPrimary() }

    override fun getByName(name: String) = coroutineScope.async { dao.getByName(name) }

    override fun getById(id: Long) = coroutineScope.async { dao.getById(id) }

    override fun getNameList() = coroutineScope.async { dao.getNameList() }

    override fun create(request: ManufacturerRequest) = coroutineScope.async { stored(api.createManufacturer(request)) }

    /**
     * Only id and name reach the backend; the manufacturer's primary flag is not sent.
     */
    override fun update(manufacturer: Manufacturer) = updateName(manufacturer.id, manufacturer.name)

    override fun updateName(id: Long, name: String) = coroutineScope.async { stored(api.updateManufacturer(id, ManufacturerRequest(name))) }

    /**
     * Writes to the local table only; the backend is not called.
     */
    override fun insert(manufacturer: ManufacturerEntity) = coroutineScope.async { dao.upsert(listOf(manufacturer)) }

    /**
     * A failure comes back unchanged and leaves the local table untouched. On success, the
     * returned manufacturer's id, name and flag replace any row with that id.
     */
    private suspend fun stored(result: Result<Manufacturer>): Result<Manufacturer> {
        if (result is Result.Success) result.data.let { dao.upsert(listOf(ManufacturerEntity(it.id, it.name, it.isPrimary))) }
        return result
    }
}
