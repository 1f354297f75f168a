package app.kits

import androidx.paging.PagingSource
import app.kits.model.Kit

/** The kits, by page, as the transfer list shows them. */
interface KitRepository {
    /** The kits among [ids] whose number or name holds [query]. */
    fun pagedKits(query: String, ids: List<Long>): PagingSource<Int, Kit>
}
