/*
 * Reads a single nullable Integer: the stored query runs on the DAO's database through b_2.b, and
 * only the first column of the first row is used. The cursor is closed and e() is called on the
 * query in finally, in that order, whether or not the read throws.
 */
package app.profiles.dao;

import android.database.Cursor;

import i2.z_2;

import java.util.concurrent.Callable;

import m2.b_2;

public final class FirstProfileIdCall implements Callable {
    public final ProfileDao dao;
    public final z_2 query;

    public FirstProfileIdCall(ProfileDao profileDao, z_2 roomSqlQuery) {
        this.dao = profileDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        ProfileDao profileDao = this.dao;
        z_2 roomSqlQuery = this.query;
        Cursor cursorQuery = b_2.b(profileDao.database, roomSqlQuery);
        try {
            // First column of the first row, or null when absent
            if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                return Integer.valueOf(cursorQuery.getInt(0));
            }
            return null;
        } finally {
            cursorQuery.close();
            roomSqlQuery.e();
        }
    }
}
