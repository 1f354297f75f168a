package rentalrates

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** A rental rate sheet of the account, by the label that the screens show. */
data class RentalRateSheet(val id: Long, val label: String?)

/** The account's rental rate sheets, which the bulk sync keeps. */
interface RentalRateSheetRepository {
    suspend fun fetchRentalRateSheet(id: Long): RentalRateSheet?
}

/** The rental rate sheet table in SQLite. */
class RentalRateSheetDatabase(context: Context, name: String? = "rentalrates.db") :
    SQLiteOpenHelper(context, name, null, 1), RentalRateSheetRepository {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE RentalRateSheet (id INTEGER PRIMARY KEY NOT NULL, label TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override suspend fun fetchRentalRateSheet(id: Long): RentalRateSheet? =
        readableDatabase.rawQuery("SELECT id, label FROM RentalRateSheet WHERE id = ?", arrayOf(id.toString())).use {
            if (it.moveToFirst()) RentalRateSheet(it.getLong(0), if (it.isNull(1)) null else it.getString(1)) else null
        }
}
