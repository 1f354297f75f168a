package i2

import androidx.room.RoomDatabase

/** Room's database, under the name that the generated DAO code takes it. */
abstract class u_2 : RoomDatabase() {
    /** Begins a transaction. */
    @Suppress("DEPRECATION")
    fun X() = beginTransaction()

    /** Marks the transaction successful, so that [h0] commits it. */
    @Suppress("DEPRECATION")
    fun m0() = setTransactionSuccessful()

    /** Ends the transaction: commits it if it was marked successful, else rolls it back. */
    @Suppress("DEPRECATION")
    fun h0() = endTransaction()
}
