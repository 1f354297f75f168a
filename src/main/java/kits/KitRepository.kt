package kits

import app.core.Result
import kotlinx.coroutines.flow.Flow
import model.KitDetails
import onekey.kits.data.core.KitRequest

/** The account's kits. */
interface KitRepository {
    /** The stored kits, again after each change. */
    fun observeKits(): Flow<List<KitDetails>>

    suspend fun createKit(request: KitRequest): Result<KitDetails>

    /** How many kits the place holds. */
    suspend fun countKitsInPlace(placeId: Int): Int

    /** [countKitsInPlace], as the place edit asks it. */
    suspend fun countPlaceKits(placeId: Int): Int = countKitsInPlace(placeId)
}
