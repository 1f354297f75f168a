package kits

import app.core.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import model.KitDetails
import onekey.kits.data.core.KitRequest

/** The account's kits. */
interface KitRepository {
    /** The stored kits, again after each change. */
    fun observeKits(): Flow<List<KitDetails>>

    /** The stored kit, again after each change (null once it is gone). */
    fun observeKit(kitId: Long): Flow<KitDetails?> = observeKits().map { kits -> kits.find { it.id == kitId } }

    /** The stored kit as it is now (null where there is none). */
    suspend fun getKitDetails(kitId: Long): KitDetails? = observeKit(kitId).first()

    /** [getKitDetails], under the name that the transfer's items screen calls. */
    suspend fun getKit(kitId: Long): KitDetails? = getKitDetails(kitId)

    suspend fun createKit(request: KitRequest): Result<KitDetails>

    /** How many kits the place holds. */
    suspend fun countKitsInPlace(placeId: Int): Int

    /** [countKitsInPlace], as the place edit asks it. */
    suspend fun countPlaceKits(placeId: Int): Int = countKitsInPlace(placeId)
}
