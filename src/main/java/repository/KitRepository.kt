package repository

import androidx.paging.PagingSource
import app.core.Result
import kotlinx.coroutines.flow.Flow
import model.KitDetails
import onekey.kits.data.core.KitRequest

/** A kit to edit: loaded from, and saved to, the kit table; and the kits of a place (its kit list). */
interface KitRepository {
    /** The place's kits, by page. */
    fun fetchKitCount(placeId: Int): PagingSource<Int, KitDetails>

    /** How many kits the place holds, again whenever the kit table changes. */
    fun observeKitCount(placeId: Int): Flow<Int>

    suspend fun getKit(kitId: Long): KitDetails?

    suspend fun updateKit(kitId: Long, request: KitRequest): Result<KitDetails>
}
