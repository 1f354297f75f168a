/*
 * Turns a query cursor into a list of ToolProfileEntity for the generic d_2 base. f resolves each
 * column name once with a_2.b, then walks the rows, building one entity per row with productId
 * passed through ProductIdConverter and features through the DAO's feature converter.
 */
package app.profiles.dao;

import android.database.Cursor;

import converters.ProductIdConverter;

import i2.u_2;
import i2.z_2;

import java.util.ArrayList;

import k2.d_2;

import m2.a_2;

import onekey.tools.moded.profiles.ToolProfileEntity;

public final class ProfileEntityCursorMapper extends d_2<ToolProfileEntity> {
    public final ProfileDao dao;

    /**
     * The query, database and table names go straight to d_2; the DAO is kept only so f can reach
     * its feature converter.
     */
    public ProfileEntityCursorMapper(ProfileDao profileDao, z_2 roomSqlQuery, u_2 roomDatabase, String... tables) {
        super(roomSqlQuery, roomDatabase, tables);
        this.dao = profileDao;
    }

    @Override
    public final ArrayList f(Cursor cursor) {
        int columnIndex = a_2.b(cursor, "id");
        int columnIndex2 = a_2.b(cursor, "productId");
        int columnIndex3 = a_2.b(cursor, "setupId");
        int columnIndex4 = a_2.b(cursor, "interfaceId");
        int columnIndex5 = a_2.b(cursor, "permutationId");
        int columnIndex6 = a_2.b(cursor, "name");
        int columnIndex7 = a_2.b(cursor, "status");
        int columnIndex8 = a_2.b(cursor, "features");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // productId, name, status and features turn SQL NULL into null before conversion; id,
            // setupId, interfaceId and permutationId are read with getInt without a null check.
            arrayList.add(new ToolProfileEntity(cursor.getInt(columnIndex), ProductIdConverter.toProductId(cursor.isNull(columnIndex2) ? null : Integer.valueOf(cursor.getInt(columnIndex2))), cursor.getInt(columnIndex3), cursor.getInt(columnIndex4), cursor.getInt(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : Integer.valueOf(cursor.getInt(columnIndex7)), ProfileDao.featureConverter(this.dao).convert(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8))));
        }
        // f never closes the cursor; that is left to whoever passed it in.
        return arrayList;
    }
}
