package person.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.people.data.PeopleFilterOptions

/**
 * The people store: the person table through [database], the people API through [apiService],
 * with the scope that their work runs in.
 */
class PersonsImpl(
    val database: PersonDao,
    val apiService: PersonApi,
    val coroutineScope: CoroutineScope
) {
    /** What writes and removes person rows. */
    val divisionWriter: PersonDao get() = database

    /** How many people the filter lets through. */
    fun countAsync(query: PersonFilterQuery): Deferred<Int> =
        coroutineScope.async { database.count(query) }

    /** The people whose name holds [searchText], page by page. */
    fun listSelectedPeoplePaginated(searchText: String): PagingSource<Int, PersonListSummary> =
        PersonPages(PersonListQuery(PeopleFilterOptions(searchText = searchText)))

    private inner class PersonPages(private val query: PersonListQuery) : PagingSource<Int, PersonListSummary>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonListSummary> {
            val offset = params.key ?: 0
            val rows = database.summaries(query, offset, params.loadSize)
            return LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size
            )
        }

        override fun getRefreshKey(state: PagingState<Int, PersonListSummary>): Int? = null
    }
}
