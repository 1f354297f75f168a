/*
 * Deletes one Place row by id: b() gives the statement text and d() puts the entity's id at its
 * only placeholder.
 */
package app.places.local;

import onekey.places.data.PlaceEntity;

public final class PlaceDeleteAdapter extends i2.h_2 {
    @Override
    public final String b() {
        return "DELETE FROM `Place` WHERE `place_placeId` = ?";
    }

    @Override
    public final void d(p2.f_2 statement, Object o) {
        statement.F0(1, ((PlaceEntity) o).getId());
    }

    public PlaceDeleteAdapter(i2.u_2 __db, int i) {
        super(__db, i);
    }
}
