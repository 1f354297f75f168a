package repository

import app.core.Result
import model.KitDetails
import onekey.kits.data.core.KitRequest

/** A kit to edit: loaded from, and saved to, the kit table. */
interface KitRepository {
    suspend fun getKit(kitId: Long): KitDetails?

    suspend fun updateKit(kitId: Long, request: KitRequest): Result<KitDetails>
}
