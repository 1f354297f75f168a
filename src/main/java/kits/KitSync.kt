package kits

import model.KitDetails

/** Where the bulk sync keeps the account's kits. */
interface KitSync {
    suspend fun upsert(kits: List<KitDetails>)

    suspend fun deleteByIds(kits: List<KitDetails>)
}
