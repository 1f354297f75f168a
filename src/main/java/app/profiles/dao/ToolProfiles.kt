package app.profiles.dao

import androidx.paging.PagingSource
import kotlinx.coroutines.Deferred
import onekey.data.primitive.ProductId
import onekey.tools.moded.profiles.ToolProfileEntity

/** The user's mode library: the saved tool profiles of each product. */
interface ToolProfiles {
    /** The profiles of [productId] with the ids [ids], by id; ids without a profile are left out. */
    suspend fun loadProfiles(productId: ProductId, ids: Set<Int>): Map<Int, ToolProfileEntity>

    fun profilesPagingSource(productId: ProductId): PagingSource<Int, ToolProfileEntity>

    /** Whether no profile of [productId] is named [name]. */
    suspend fun canSaveProfileWithName(productId: ProductId, name: String): Boolean

    /** Saves a new profile; the saved one carries its new id. */
    fun saveProfile(profile: ToolProfileEntity): Deferred<ToolProfileEntity>

    fun updateProfile(profile: ToolProfileEntity): Deferred<ToolProfileEntity>

    /** The library holds a profile of [productId]: when it holds none, the product's default one (no features). */
    suspend fun ensureProfileFor(productId: ProductId)
}
