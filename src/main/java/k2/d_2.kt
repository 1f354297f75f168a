package k2

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import i2.u_2
import i2.z_2

/**
 * Room's paging source by limit and offset, under the name that the generated DAO code extends: pages the rows of
 * [query] in [database], each page's rows read by [f], and is invalidated when one of [tables] changes.
 */
abstract class d_2<T : Any>(
    private val query: z_2,
    private val database: u_2,
    vararg tables: String,
) : PagingSource<Int, T>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    /** The rows of a page, read from [cursor]. */
    abstract fun f(cursor: Cursor): List<T>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val offset = if (params is LoadParams.Prepend) key - limit else key
        val count = rows(counted()) { if (it.moveToFirst()) it.getInt(0) else 0 }
        val page = rows(paged(limit, offset), ::f)
        val next = offset + page.size
        LoadResult.Page(
            data = page,
            prevKey = if (offset > 0) offset else null,
            nextKey = if (page.isEmpty() || next >= count) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - next),
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    private fun <R> rows(query: SupportSQLiteQuery, read: (Cursor) -> R): R =
        database.query(query, null).use(read)

    private fun counted() = wrapped("SELECT COUNT(*) FROM ( ${query.sql} )")

    private fun paged(limit: Int, offset: Int) = wrapped("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", limit, offset)

    /** [sql] over the query, its arguments first and then [extra]. */
    private fun wrapped(sql: String, vararg extra: Int) = object : SupportSQLiteQuery {
        override val sql = sql
        override val argCount = query.argCount + extra.size
        override fun bindTo(statement: SupportSQLiteProgram) {
            query.bindTo(statement)
            extra.forEachIndexed { index, value -> statement.bindLong(query.argCount + index + 1, value.toLong()) }
        }
    }
}
