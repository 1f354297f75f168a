package m2

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import i2.u_2

/** Room's query runner (its DBUtil) under the name that the generated DAO code calls it. */
object b_2 {
    /** The rows of [query] in [database]. */
    @JvmStatic
    fun b(database: u_2, query: SupportSQLiteQuery): Cursor = database.query(query, null)
}
