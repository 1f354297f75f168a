/*
 * Runs the query on the DAO's database and returns all rows as ToolProfileEntity objects in an
 * ArrayList whose capacity is the cursor's row count. a_2.b maps every column name to a position
 * once, before iterating. The finally block closes the cursor and then calls e() on the query,
 * covering both success and thrown exceptions.
 */
package app.profiles.dao;

import android.database.Cursor;

import converters.ProductIdConverter;

import i2.z_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import m2.a_2;
import m2.b_2;

import onekey.tools.moded.profiles.ToolProfileEntity;

public final class ProfileListRetryCall implements Callable {
    public final ProfileDao dao;
    public final z_2 query;

    public ProfileListRetryCall(ProfileDao profileDao, z_2 roomSqlQuery) {
        this.dao = profileDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        ProfileDao profileDao = this.dao;
        z_2 roomSqlQuery = this.query;
        Cursor cursorQuery = b_2.b(profileDao.database, roomSqlQuery);
        try {
            // Resolved once per call so the loop only does typed reads.
            int columnIndex = a_2.b(cursorQuery, "id");
            int columnIndex2 = a_2.b(cursorQuery, "productId");
            int columnIndex3 = a_2.b(cursorQuery, "setupId");
            int columnIndex4 = a_2.b(cursorQuery, "interfaceId");
            int columnIndex5 = a_2.b(cursorQuery, "permutationId");
            int columnIndex6 = a_2.b(cursorQuery, "name");
            int columnIndex7 = a_2.b(cursorQuery, "status");
            int columnIndex8 = a_2.b(cursorQuery, "features");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            // If the cursor has no rows, the loop is skipped and the list stays empty.
            while (cursorQuery.moveToNext()) {
                // Null-checked columns are productId, name, status and features; the four int ids
                // go through getInt without a check.
                arrayList.add(new ToolProfileEntity(cursorQuery.getInt(columnIndex), ProductIdConverter.toProductId(cursorQuery.isNull(columnIndex2) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex2))), cursorQuery.getInt(columnIndex3), cursorQuery.getInt(columnIndex4), cursorQuery.getInt(columnIndex5), cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6), cursorQuery.isNull(columnIndex7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex7)), ProfileDao.featureConverter(profileDao).convert(cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8))));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSqlQuery.e();
        }
    }
}
