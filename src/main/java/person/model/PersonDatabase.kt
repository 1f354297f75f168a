/*
 * Keeps people in a single SQLite table and serves PersonDao from it. insertOrUpdate turns every
 * field into a column, and the readers turn rows back through the small cursor helpers at the end.
 * Dates are stored as epoch milliseconds and flags as integers. count and summaries run the SQL
 * that a PersonFilterBase builds, and summaries add paging. Summaries get zero counts and null
 * division and role names, because the table holds no such data.
 */
package person.model

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.Date

/**
 * The app's person table in SQLite, under the column names that the app's queries use
 * (person_ and the field's name). The app's database holds no items or places beside it, so
 * a person's item, place and attention counts read 0.
 */
class PersonDatabase(context: Context, name: String? = "people.db") :
    SQLiteOpenHelper(context, name, null, 1), PersonDao {

    /**
     * Runs when the database file is first created. Every column carries the person_ prefix that
     * column() adds when reading.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Only id, name, isActive and hasAccountUserId are NOT NULL. The helpers read those four
        // directly and read the rest as nullable.
        db.execSQL(
            "CREATE TABLE Person (person_personId INTEGER PRIMARY KEY NOT NULL, person_personName TEXT NOT NULL, " +
                "person_firstName TEXT, person_lastName TEXT, person_email TEXT, person_phone TEXT, " +
                "person_divisionId INTEGER, person_imageUrl TEXT, person_createdOn INTEGER, person_employeeId TEXT, " +
                "person_invitationExpires INTEGER, person_inviteStatusChanged INTEGER, person_inviteStatus INTEGER, " +
                "person_roleId INTEGER, person_lastUsedApp INTEGER, person_locationServicesEnabled INTEGER, " +
                "person_isActive INTEGER NOT NULL, person_hasAccountUserId INTEGER NOT NULL, " +
                "person_originalRoleId INTEGER, person_isCurrentAccount INTEGER)"
        )
    }

    /**
     * Version 1 is the only schema, so an upgrade leaves the table as it stands.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    override suspend fun insertOrUpdate(person: PersonEntity) {
        // Null fields are stored as SQL NULL, which text(), long() and date() turn back into null.
        val values = ContentValues().apply {
            put("person_personId", person.id)
            put("person_personName", person.name)
            put("person_firstName", person.firstName)
            put("person_lastName", person.lastName)
            put("person_email", person.email)
            put("person_phone", person.phone)
            put("person_divisionId", person.divisionId)
            put("person_imageUrl", person.imageUrl)
            // A Date is kept as its getTime() milliseconds, and date() rebuilds it from them.
            put("person_createdOn", person.createdOn?.time)
            put("person_employeeId", person.employeeId)
            put("person_invitationExpires", person.invitationExpires?.time)
            put("person_inviteStatusChanged", person.inviteStatusChanged?.time)
            put("person_inviteStatus", person.inviteStatus)
            put("person_roleId", person.roleId)
            put("person_lastUsedApp", person.lastUsedApp?.time)
            put("person_locationServicesEnabled", person.locationServicesEnabled)
            // Booleans land as integers 1 or 0, which the readers compare against zero.
            put("person_isActive", person.isActive)
            put("person_hasAccountUserId", person.hasAccountUserId)
            put("person_originalRoleId", person.originalRoleId)
            put("person_isCurrentAccount", person.isCurrentAccount)
        }
        // With CONFLICT_REPLACE, an existing row with the same id is replaced whole. That makes
        // one call both the insert and the update.
        writableDatabase.insertWithOnConflict("Person", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override suspend fun remove(person: PersonEntity) {
        // Only the id is matched, and the entity's other fields are ignored. An id with no row
        // deletes nothing.
        writableDatabase.delete("Person", "person_personId = ?", arrayOf(person.id.toString()))
    }

    /** The ids of the people that the app holds. */
    fun ids(): List<Long> = readableDatabase.rawQuery("SELECT person_personId FROM Person", null).use {
        // The cursor is read fully inside use, which closes it afterwards.
        buildList { while (it.moveToNext()) add(it.getLong(0)) }
    }

    /**
     * Ids are unique as the primary key, so the first row is the only one.
     */
    override fun person(id: Long): PersonEntity? =
        readableDatabase.rawQuery("SELECT * FROM Person WHERE person_personId = ?", arrayOf(id.toString())).use { cursor ->
            if (cursor.moveToFirst()) cursor.toEntity() else null
        }

    override fun people(): List<PersonEntity> =
        readableDatabase.rawQuery("SELECT * FROM Person", null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.toEntity()) }
        }

    override fun countWithEmail(email: String): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM Person WHERE person_email = ? COLLATE NOCASE", arrayOf(email)).use {
            // COUNT(*) yields one row even when nothing matches, so the 0 fallback covers only a
            // missing row.
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    override fun count(query: PersonFilterBase): Int {
        val sql = query.buildSql()
        // rawQuery binds only strings, so each filter argument is passed as its toString().
        return readableDatabase.rawQuery(sql, query.args.map { it.toString() }.toTypedArray()).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    override fun summaries(query: PersonFilterBase, offset: Int, limit: Int): List<PersonListSummary> {
        // Paging is appended after the filter's own SQL. The placeholders take limit first, then
        // offset: offset 40 with limit 20 returns the 41st to 60th matching rows.
        val sql = query.buildSql() + " LIMIT ? OFFSET ?"
        val args = query.args.map { it.toString() } + listOf(limit.toString(), offset.toString())
        // The sequence ends at the first null, which is when moveToNext finds no row. toList
        // consumes it before use closes the cursor.
        return readableDatabase.rawQuery(sql, args.toTypedArray()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toSummary() else null }.toList()
        }
    }

    /**
     * The filter's SELECT must return the prefixed columns read here, or column() throws. Counts
     * and joined names are fixed, because the table holds no items, places, divisions or roles.
     */
    private fun Cursor.toSummary() = PersonListSummary(
        id = getLong(column("personId")),
        name = getString(column("personName")),
        firstName = text("firstName"),
        lastName = text("lastName"),
        divisionId = long("divisionId"),
        imageUrl = text("imageUrl"),
        divisionName = null,
        itemCount = 0,
        placeCount = 0,
        needsAttentionCount = 0,
        createdOn = date("createdOn"),
        invitationExpires = date("invitationExpires"),
        inviteStatusChanged = date("inviteStatusChanged"),
        inviteStatus = long("inviteStatus")?.toInt(),
        roleId = long("roleId"),
        lastUsedApp = date("lastUsedApp"),
        locationServicesEnabled = long("locationServicesEnabled")?.let { it != 0L },
        isActive = getInt(column("isActive")) != 0,
        hasAccountUserId = getInt(column("hasAccountUserId")) != 0,
        roleName = null,
        originalRoleId = long("originalRoleId"),
        isCurrentAccount = long("isCurrentAccount")?.let { it != 0L },
        phone = text("phone"),
        email = text("email"),
    )

    /**
     * The same columns that insertOrUpdate writes, mapped back field for field, with employeeId
     * included.
     */
    private fun Cursor.toEntity() = PersonEntity(
        id = getLong(column("personId")),
        name = getString(column("personName")),
        firstName = text("firstName"),
        lastName = text("lastName"),
        email = text("email"),
        phone = text("phone"),
        divisionId = long("divisionId"),
        imageUrl = text("imageUrl"),
        createdOn = date("createdOn"),
        employeeId = text("employeeId"),
        invitationExpires = date("invitationExpires"),
        inviteStatusChanged = date("inviteStatusChanged"),
        inviteStatus = long("inviteStatus")?.toInt(),
        roleId = long("roleId"),
        lastUsedApp = date("lastUsedApp"),
        locationServicesEnabled = long("locationServicesEnabled")?.let { it != 0L },
        isActive = getInt(column("isActive")) != 0,
        hasAccountUserId = getInt(column("hasAccountUserId")) != 0,
        originalRoleId = long("originalRoleId"),
        isCurrentAccount = long("isCurrentAccount")?.let { it != 0L },
    )

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the query did not select the
     * prefixed column.
     */
    private fun Cursor.column(field: String) = getColumnIndexOrThrow("person_$field")
    /**
     * isNull is checked first, so a NULL column reads as null rather than an empty string.
     */
    private fun Cursor.text(field: String): String? = column(field).let { if (isNull(it)) null else getString(it) }
    /**
     * Without the isNull check, getLong would read NULL as 0.
     */
    private fun Cursor.long(field: String): Long? = column(field).let { if (isNull(it)) null else getLong(it) }
    /**
     * A NULL stays null, and otherwise the milliseconds become a Date.
     */
    private fun Cursor.date(field: String): Date? = long(field)?.let { Date(it) }
}
