/*
 * Supplies the statement text that removes every row of the Place table.
 */
package app.places.local;

public final class DeleteAllPlacesAdapter extends i2.D_2 {
    @Override
    public final String b() {
        return "DELETE FROM Place";
    }

    public DeleteAllPlacesAdapter(i2.u_2 __db) {
        super(__db);
    }
}
