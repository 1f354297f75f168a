/*
 * Reads inventory item data through cursor-backed callables and wraps two superclass write methods
 * between calls on the database. The single-integer reads build a callable that opens a cursor for
 * the query and takes the first column of the first row as an Integer. They hand that callable, a
 * CancellationSignal and the caller's continuation to l4_2.y4. The observing reads instead hand a
 * callable and the table list {"InventoryItem"} to l4_2.w4 and return its Flow. The group-summary
 * reader maps every row, column by column, into an InventoryItemGroupSummary. The paging-source
 * factories run no query themselves and only pass the query, the shared database and the table
 * list to a constructor.
 */
package dao;

import K4.l4_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import i2.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import onekey.inventory.data.InventoryItemGroupSummary;
import util.QueryBinding;

/**
 * Both fields are set once in the constructor, and every query and wrapper in the shown methods
 * goes through the same database field.
 */
public final class InventoryItemDaoImpl extends InventoryItemDao {
    public final i2.u_2 database;
    public final QueryAdapter queryAdapter;

    public InventoryItemDaoImpl(i2.u_2 database, QueryAdapter queryAdapter) {
        this.database = database;
        this.queryAdapter = queryAdapter;
    }

    @Override
    public final Object loadIntByQuery(ItemCountQuery query, Q9.d_2<? super Integer> continuation) {
        // Each call makes its own signal, so no two calls share one; the Object returned is
        // whatever l4_2.y4 returns to the suspending caller.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = m2.b_2.b(InventoryItemDaoImpl.this.database, query);
                try {
                    // Gives null when the result has no rows or the first column is SQL NULL.
                    // Otherwise it gives the first row's first column as an int: a single row
                    // holding 7 yields Integer 7, and any further rows or columns are ignored.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // Closing in finally releases the cursor even when reading throws.
                    cursor.close();
                }
            }
        };
        return l4_2.y4(this.database, signal, callable, continuation);
    }

    @Override
    public final Flow<Integer> observeInt(ItemCountQuery query) {
        // The table list goes to l4_2.w4 with the callable, and the callable reads the value
        // exactly as loadIntByQuery does.
        String[] tables = {"InventoryItem"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = m2.b_2.b(InventoryItemDaoImpl.this.database, query);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        };
        return l4_2.w4(this.database, tables, callable);
    }

    @Override
    public final Object loadIntSuspend(GroupItemAlertQuery query, Q9.d_2<? super Integer> continuation) {
        // This is the same first-row, first-column read as loadIntByQuery but for a
        // GroupItemAlertQuery, and it is a one-shot read with no table list handed over.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = m2.b_2.b(InventoryItemDaoImpl.this.database, query);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        };
        return l4_2.y4(this.database, signal, callable, continuation);
    }

    @Override
    public final InsertResult executeInTransaction(String sql, List args) {
        i2.u_2 db = database;
        // db.X() runs before the try, so if it throws, neither m0 nor h0 is reached.
        db.X();
        InsertResult result;
        try {
            result = super.executeInTransaction(sql, args);
            // This is reached only when the superclass call returns normally; an exception skips
            // it and goes straight to the finally block.
            db.m0();
        } finally {
            // This runs on every path after the try. The result is returned only after it, and an
            // exception from the superclass call propagates only after it.
            db.h0();
        }
        return result;
    }

    @Override
    public final GroupSummaryPagingSource createGroupSummaryPagingSource(GroupSummaryQuery query) {
        String[] tables = {"InventoryItem"};
        i2.u_2 db = database;
        // A new paging source is built on each call with the query, the shared database and the
        // table list.
        return new GroupSummaryPagingSource(query, db, tables);
    }

    @Override
    public final Flow<List<InventoryItemGroupSummary>> observeItemGroupSummaries(GroupSummaryQuery query) {
        String[] tables = {"InventoryItem"};
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = m2.b_2.b(InventoryItemDaoImpl.this.database, query);
                ArrayList list;
                try {
                    // A column index of -1 means the query did not select that column.
                    int itemIdIndex = m2.a_2.a(cursor, "itemId");
                    int imageUrlIndex = m2.a_2.a(cursor, "imageUrl");
                    int modelNumberIndex = m2.a_2.a(cursor, "modelNumber");
                    int itemDescriptionIndex = m2.a_2.a(cursor, "itemDescription");
                    int countIndex = m2.a_2.a(cursor, "count");
                    int manufacturerNameIndex = m2.a_2.a(cursor, "manufacturerName");
                    int isPrimaryIndex = m2.a_2.a(cursor, "isPrimary");
                    int statusNameIndex = m2.a_2.a(cursor, "statusName");
                    int placeNameIndex = m2.a_2.a(cursor, "placeName");
                    int personNameIndex = m2.a_2.a(cursor, "personName");
                    int categoryNameIndex = m2.a_2.a(cursor, "categoryName");
                    int divisionNameIndex = m2.a_2.a(cursor, "divisionName");
                    int serialNumberIndex = m2.a_2.a(cursor, "serialNumber");
                    int toolNumberIndex = m2.a_2.a(cursor, "toolNumber");
                    int barcodeIdIndex = m2.a_2.a(cursor, "barcodeId");
                    int headerIndex = m2.a_2.a(cursor, "header");
                    int alertCountIndex = m2.a_2.a(cursor, "alertCount");
                    int itemIdsAsStringIndex = m2.a_2.a(cursor, "itemIdsAsString");
                    int kitIdsAsStringIndex = m2.a_2.a(cursor, "kitIdsAsString");
                    int kitNumberAsStringIndex = m2.a_2.a(cursor, "kitNumberAsString");
                    int kitNamesAsStringIndex = m2.a_2.a(cursor, "kitNamesAsString");
                    int selectedIndex = m2.a_2.a(cursor, "selected");
                    int kitNumberIndex = m2.a_2.a(cursor, "kit_kitNumber");
                    int kitNameIndex = m2.a_2.a(cursor, "kit_name");
                    int kitIdIndex = m2.a_2.a(cursor, "kitId");
                    int kitDailyRateIndex = m2.a_2.a(cursor, "kitDailyRate");
                    int kitWeeklyRateIndex = m2.a_2.a(cursor, "kitWeeklyRate");
                    int kitMonthlyRateIndex = m2.a_2.a(cursor, "kitMonthlyRate");
                    // The list is presized to the row count, and moveToNext from the start visits
                    // each row once. An empty result therefore gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // itemId and count are primitives: a missing column gives 0, and a present
                        // column is read without any null check.
                        long itemId = itemIdIndex == -1 ? 0L : cursor.getLong(itemIdIndex);
                        String imageUrl = imageUrlIndex == -1 || cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String modelNumber = modelNumberIndex == -1 || cursor.isNull(modelNumberIndex) ? null : cursor.getString(modelNumberIndex);
                        String itemDescription = itemDescriptionIndex == -1 || cursor.isNull(itemDescriptionIndex) ? null : cursor.getString(itemDescriptionIndex);
                        // The flag is declared inside the loop, so it starts false again for every
                        // row.
                        boolean selectedFlag = false;
                        int count = countIndex == -1 ? 0 : cursor.getInt(countIndex);
                        String manufacturerName = manufacturerNameIndex == -1 || cursor.isNull(manufacturerNameIndex) ? null : cursor.getString(manufacturerNameIndex);
                        Boolean isPrimary;
                        // isPrimary keeps three states: a missing column or SQL NULL gives null, 0
                        // gives false, and any other integer gives true, so a stored 2 gives true.
                        if (isPrimaryIndex != -1) {
                            Integer isPrimaryRaw;
                            if (cursor.isNull(isPrimaryIndex)) {
                                isPrimaryRaw = null;
                            } else {
                                isPrimaryRaw = cursor.getInt(isPrimaryIndex);
                            }
                            if (isPrimaryRaw != null) {
                                isPrimary = isPrimaryRaw.intValue() != 0;
                            } else {
                                isPrimary = null;
                            }
                        } else {
                            isPrimary = null;
                        }
                        String statusName = statusNameIndex == -1 || cursor.isNull(statusNameIndex) ? null : cursor.getString(statusNameIndex);
                        String placeName = placeNameIndex == -1 || cursor.isNull(placeNameIndex) ? null : cursor.getString(placeNameIndex);
                        String personName = personNameIndex == -1 || cursor.isNull(personNameIndex) ? null : cursor.getString(personNameIndex);
                        String categoryName = categoryNameIndex == -1 || cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                        String divisionName = divisionNameIndex == -1 || cursor.isNull(divisionNameIndex) ? null : cursor.getString(divisionNameIndex);
                        String serialNumber = serialNumberIndex == -1 || cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        String toolNumber = toolNumberIndex == -1 || cursor.isNull(toolNumberIndex) ? null : cursor.getString(toolNumberIndex);
                        String barcodeId = barcodeIdIndex == -1 || cursor.isNull(barcodeIdIndex) ? null : cursor.getString(barcodeIdIndex);
                        String header = headerIndex == -1 || cursor.isNull(headerIndex) ? null : cursor.getString(headerIndex);
                        // Numeric nullable columns are boxed only when present and non-null, so a
                        // caller can tell an absent value from 0.
                        Integer alertCount = alertCountIndex == -1 || cursor.isNull(alertCountIndex) ? null : Integer.valueOf(cursor.getInt(alertCountIndex));
                        String itemIdsAsString = itemIdsAsStringIndex == -1 || cursor.isNull(itemIdsAsStringIndex) ? null : cursor.getString(itemIdsAsStringIndex);
                        String kitIdsAsString = kitIdsAsStringIndex == -1 || cursor.isNull(kitIdsAsStringIndex) ? null : cursor.getString(kitIdsAsStringIndex);
                        String kitNumberAsString = kitNumberAsStringIndex == -1 || cursor.isNull(kitNumberAsStringIndex) ? null : cursor.getString(kitNumberAsStringIndex);
                        String kitNamesAsString = kitNamesAsStringIndex == -1 || cursor.isNull(kitNamesAsStringIndex) ? null : cursor.getString(kitNamesAsStringIndex);
                        Boolean selected;
                        if (selectedIndex == -1) {
                            selected = null;
                        } else {
                            Integer selectedRaw;
                            if (cursor.isNull(selectedIndex)) {
                                selectedRaw = null;
                            } else {
                                selectedRaw = cursor.getInt(selectedIndex);
                            }
                            if (selectedRaw == null) {
                                selected = null;
                            } else {
                                // selected follows the same rule as isPrimary, with a nonzero
                                // value giving true and 0 giving false. Because the flag starts
                                // false, a row holding 0 gives false rather than reusing an
                                // earlier row's value.
                                if (selectedRaw.intValue() != 0) {
                                    selectedFlag = true;
                                }
                                selected = selectedFlag;
                            }
                        }
                        // kit number and kit name are read from the kit_-prefixed columns, while
                        // kitId and the rates use unprefixed names. These strings must match the
                        // aliases the query produces, or the lookup gives -1 and the fields come
                        // back null.
                        String kitNumber = kitNumberIndex == -1 || cursor.isNull(kitNumberIndex) ? null : cursor.getString(kitNumberIndex);
                        String kitName = kitNameIndex == -1 || cursor.isNull(kitNameIndex) ? null : cursor.getString(kitNameIndex);
                        Long kitId = kitIdIndex == -1 || cursor.isNull(kitIdIndex) ? null : Long.valueOf(cursor.getLong(kitIdIndex));
                        Double kitDailyRate = kitDailyRateIndex == -1 || cursor.isNull(kitDailyRateIndex) ? null : Double.valueOf(cursor.getDouble(kitDailyRateIndex));
                        Double kitWeeklyRate = kitWeeklyRateIndex == -1 || cursor.isNull(kitWeeklyRateIndex) ? null : Double.valueOf(cursor.getDouble(kitWeeklyRateIndex));
                        Double kitMonthlyRate = kitMonthlyRateIndex == -1 || cursor.isNull(kitMonthlyRateIndex) ? null : Double.valueOf(cursor.getDouble(kitMonthlyRateIndex));
                        // The arguments are positional, 28 of them, and their order must match
                        // InventoryItemGroupSummary's parameter list. Swapping two same-typed
                        // strings would compile but put values in the wrong fields.
                        list.add(new InventoryItemGroupSummary(itemId, imageUrl, modelNumber, itemDescription, count,
                                manufacturerName, isPrimary, statusName, placeName, personName, categoryName,
                                divisionName, serialNumber, toolNumber, barcodeId, header, alertCount, itemIdsAsString,
                                kitIdsAsString, kitNumberAsString, kitNamesAsString, selected, kitNumber, kitName, kitId,
                                kitDailyRate, kitWeeklyRate, kitMonthlyRate));
                    }
                } finally {
                    cursor.close();
                }
                // list is assigned before the loop. If anything in the try throws, the cursor is
                // closed and the exception propagates instead of a partial list being returned.
                return list;
            }
        };
        return l4_2.w4(this.database, tables, callable);
    }

    @Override
    public final int executeUpdateInTransaction(String sql, List args) {
        i2.u_2 db = database;
        // This follows the same pattern as executeInTransaction but with an int result from the
        // superclass: m0 is skipped if that call throws, and h0 always runs.
        db.X();
        int updated;
        try {
            updated = super.executeUpdateInTransaction(sql, args);
            db.m0();
        } finally {
            db.h0();
        }
        return updated;
    }

    @Override
    public final InventoryItemPagingSource createPagingSourceFor(InventoryItemQuery query) {
        String[] tables = {"InventoryItem"};
        i2.u_2 db = database;
        // As with the group-summary source, only the query, the shared database and the table list
        // are passed on.
        return new InventoryItemPagingSource(query, db, tables);
    }

    @Override
    public final Object findKitIdByItemId(long itemId, S9.c_2 continuation) {
        TreeMap<Integer, z_2> map = z_2.F1;
        // The statement is built with 1 as its first argument and a query that selects kitId from
        // rows whose itemId matches its one placeholder.
        z_2 statement = z_2.a_2.a(1, "\n        SELECT kitId\n        FROM InventoryItem\n        WHERE itemId = ?\n    ");
        // The helper gets the statement, placeholder index 1 and itemId, and the signal it returns
        // is the one passed to l4_2.y4 below. This must happen before the callable runs the
        // statement.
        CancellationSignal signal = QueryBinding.bindLongAndCreateSignal(statement, 1, itemId);
        // Unlike the other reads, the row reading here sits in FindKitIdCallable, which gets this
        // DAO and the statement prepared above.
        FindKitIdCallable callable = new FindKitIdCallable(this, statement);
        // The continuation here is typed S9.c_2 rather than the Q9.d_2 of the other suspending
        // reads, and it is passed through unchanged.
        return l4_2.y4(database, signal, callable, continuation);
    }
}
