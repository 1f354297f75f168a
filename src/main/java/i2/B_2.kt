package i2

/** A query's rows, under the name that the notes' DAO gives them. */
typealias B_2 = android.database.Cursor
