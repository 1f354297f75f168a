package m2

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Room's cursor helpers (its CursorUtil) under the name that the generated DAO code calls them. */
object a_2 {
    /** The index of column [name] in [cursor]; throws when the cursor has no such column. */
    @JvmStatic
    fun b(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
