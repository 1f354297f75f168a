package app.profiles.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import onekey.data.primitive.ProductId
import onekey.tools.moded.profiles.ToolProfileEntity

/**
 * The user's mode library, kept in memory while the app runs: the profiles that a profile edit writes and that the
 * mode manager saves, each with its own id (from 1).
 */
class KeptToolProfiles : ToolProfileDao, ToolProfiles {
    private val profiles = mutableListOf<ToolProfileEntity>()

    override suspend fun write(profileEntity: ToolProfileEntity) {
        put(profileEntity)
    }

    override suspend fun loadProfiles(productId: ProductId, ids: Set<Int>): Map<Int, ToolProfileEntity> =
        synchronized(profiles) { profiles.filter { it.productId == productId && it.id in ids }.associateBy { it.id } }

    /** The product's profiles as one page, by name. */
    override fun profilesPagingSource(productId: ProductId): PagingSource<Int, ToolProfileEntity> =
        object : PagingSource<Int, ToolProfileEntity>() {
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ToolProfileEntity> =
                LoadResult.Page(synchronized(profiles) { profiles.filter { it.productId == productId }.sortedBy { it.name } }, null, null)

            override fun getRefreshKey(state: PagingState<Int, ToolProfileEntity>): Int? = null
        }

    override suspend fun canSaveProfileWithName(productId: ProductId, name: String): Boolean =
        synchronized(profiles) { profiles.none { it.productId == productId && it.name == name } }

    override fun saveProfile(profile: ToolProfileEntity): Deferred<ToolProfileEntity> =
        CompletableDeferred(put(profile.copy(id = 0)))

    override fun updateProfile(profile: ToolProfileEntity): Deferred<ToolProfileEntity> = CompletableDeferred(put(profile))

    override suspend fun ensureProfileFor(productId: ProductId) {
        synchronized(profiles) {
            if (profiles.none { it.productId == productId }) put(ToolProfileEntity(0, productId, 0, 0, 0, DEFAULT_NAME, features = emptyList()))
        }
    }

    /** Keeps [profile] in place of the one with its id; a profile without an id (0) gets the next one. */
    private fun put(profile: ToolProfileEntity): ToolProfileEntity = synchronized(profiles) {
        val kept = if (profile.id == 0) profile.copy(id = (profiles.maxOfOrNull { it.id } ?: 0) + 1) else profile
        profiles.removeAll { it.id == kept.id }
        profiles += kept
        kept
    }

    private companion object {
        const val DEFAULT_NAME = "Default"
    }
}
