/*
 * Stores and loads place entities in the SQLite Place table through the database object given to
 * the constructor. Writes bind each entity field to a numbered placeholder via the insert adapter.
 * Reads walk a Cursor by column position to rebuild PlaceImpl objects. Dates pass through
 * DateConverter both ways and the geofence through ModelConverters, and the person-id list is read
 * back with DateConverter.toLongList. Most methods wrap their SQL in a Callable or runnable and
 * hand it, with the database and a continuation, to helpers in l4_2 or i2.w_2; a few return a Flow
 * or paging source instead, and getFilterClauses runs its query directly in the call. The only
 * field that changes after construction is the DateConverter, which getConverters fetches lazily
 * and caches.
 */
package app.places.local;

import K4.l4_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import person.model.BatchInsertRunnable;
import person.model.DeletePlacesRunnable;
import converters.DateConverter;
import divisions.DivisionWriter.TransactionContinuation;
import app.common.text.ModelConverters;
import insertion.InsertPlacesRunnable;
import sqlbinding.CancellationSignalUtil;
import sqltext.SqlBuilders;
import summaries.DivisionWithTotals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import onekey.places.data.Geofence;
import onekey.places.data.PlaceEntity;
import onekey.places.data.PlaceImpl;

public final class PlaceDaoImpl extends PlaceDao {
    /**
     * Null until getConverters first runs; every bind and row mapping in this class reaches it
     * through getConverters, which fills it once and then returns the cached object.
     */
    public DateConverter converters;

    /**
     * Created once in the constructor and shared by all writes and reads: geofenceToString turns a
     * Geofence into the text stored in place_geofence, and parseGeofence turns that text back.
     * Both are static calls, so the instance itself is only touched by getClass().
     */
    public final ModelConverters geofenceConverters;

    /**
     * The one database object this class works on; it goes to each adapter, query helper and
     * callable, and every table-name array passed with it holds only "Place".
     */
    public final i2.u_2 database;

    /**
     * Built in the constructor as an anonymous subclass; upsertPlaces is the only method here that
     * calls it directly, passing it the whole list.
     */
    public final i2.h_2 insertPlaceAdapter;

    /**
     * Keyed on place_placeId alone; its text and binding are in PlaceDeleteAdapter.
     */
    public final PlaceDeleteAdapter deletePlaceAdapter;

    /**
     * deleteAll takes a statement from it with a() and hands that same statement back with c() in
     * a finally block.
     */
    public final DeleteAllPlacesAdapter deleteAllPlacesAdapter;

    /**
     * Only the database comes from the caller; the insert adapter and both delete adapters are
     * bound to it here, while the DateConverter stays null until getConverters first runs.
     */
    public PlaceDaoImpl(i2.u_2 database) {
        this.geofenceConverters = new ModelConverters();
        this.database = database;
        // The two overrides must agree: b() fixes the column order and d() fills placeholders by
        // that order, so a column added to one has to be added to the other at the same position.
        this.insertPlaceAdapter = new i2.h_2(database, 1) {
            @Override
            public final String b() {
                // Column order fixes the numbers used in d(): place_placeId is 1, place_personIds
                // 26, place_geofence 27, place_createdOn 28 and place_rentalRateSheetId 29.
                // place_createdOn is written here but is not among the columns the SELECT queries
                // below return. With OR REPLACE, SQLite deletes an existing row that clashes on a
                // unique key before inserting, so storing a place a second time overwrites the
                // earlier row instead of failing.
                return "INSERT OR REPLACE INTO `Place` (`place_placeId`,`place_itemCount`,`place_placeName`,`place_jobNumber`,`place_startDate`,`place_endDate`,`place_typeId`,`place_latitude`,`place_longitude`,`place_licensePlate`,`place_vehicleMake`,`place_vehicleModel`,`place_vehicleYear`,`place_address`,`place_addressLine`,`place_cityStateZip`,`place_imageUrl`,`place_phoneNumber`,`place_divisionId`,`place_peopleCount`,`place_missingToolCount`,`place_notSeenInFiveDaysToolCount`,`place_needsServiceToolCount`,`place_needsActionToolCount`,`place_seenOutsideGeofenceCount`,`place_personIds`,`place_geofence`,`place_createdOn`,`place_rentalRateSheetId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(p2.f_2 statement, Object o1) {
                PlaceEntity entity = (PlaceEntity) o1;
                // id here and typeId at index 7 have no null branch; the reads mirror this by
                // taking columns 0 and 6 with getInt and no isNull check.
                statement.F0(1, entity.id);
                // Example of the nullable pattern: an itemCount of null sends index 2 to S0, while
                // an itemCount of 4 sends 4 to F0 at index 2.
                if (entity.itemCount == null) {
                    statement.S0(2);
                } else {
                    statement.F0(2, entity.itemCount);
                }
                if (entity.name == null) {
                    statement.S0(3);
                } else {
                    statement.o0(3, entity.name);
                }
                if (entity.jobNumber == null) {
                    statement.S0(4);
                } else {
                    statement.o0(4, entity.jobNumber);
                }
                // The three date columns, 5, 6 and 28, share this shape: fetch the converter,
                // convert with the static dateToTimestamp, then branch on the returned Long, which
                // may be null. Calling getClass() on the fetched converter makes a null converter
                // fail here with a NullPointerException, even though the conversion itself does
                // not use the instance.
                DateConverter __dateConverter = PlaceDaoImpl.this.getConverters();
                Date __tmpStartDate = entity.startDate;
                __dateConverter.getClass();
                Long value = DateConverter.dateToTimestamp(__tmpStartDate);
                if (value == null) {
                    statement.S0(5);
                } else {
                    statement.F0(5, value);
                }
                DateConverter __dateConverter_1 = PlaceDaoImpl.this.getConverters();
                Date __tmpEndDate = entity.endDate;
                __dateConverter_1.getClass();
                Long value_1 = DateConverter.dateToTimestamp(__tmpEndDate);
                if (value_1 == null) {
                    statement.S0(6);
                } else {
                    statement.F0(6, value_1);
                }
                statement.F0(7, entity.typeId);
                if (entity.latitude == null) {
                    statement.S0(8);
                } else {
                    // Latitude and longitude are the only Double fields and the only values given
                    // to E; whole numbers go to F0 and text to o0.
                    statement.E(8, entity.latitude);
                }
                if (entity.longitude == null) {
                    statement.S0(9);
                } else {
                    statement.E(9, entity.longitude);
                }
                if (entity.licensePlate == null) {
                    statement.S0(10);
                } else {
                    statement.o0(10, entity.licensePlate);
                }
                if (entity.vehicleMake == null) {
                    statement.S0(11);
                } else {
                    statement.o0(11, entity.vehicleMake);
                }
                if (entity.vehicleModel == null) {
                    statement.S0(12);
                } else {
                    statement.o0(12, entity.vehicleModel);
                }
                if (entity.vehicleYear == null) {
                    statement.S0(13);
                } else {
                    statement.F0(13, entity.vehicleYear);
                }
                if (entity.address == null) {
                    statement.S0(14);
                } else {
                    statement.o0(14, entity.address);
                }
                if (entity.addressLine == null) {
                    statement.S0(15);
                } else {
                    statement.o0(15, entity.addressLine);
                }
                if (entity.cityStateZip == null) {
                    statement.S0(16);
                } else {
                    statement.o0(16, entity.cityStateZip);
                }
                if (entity.imageUrl == null) {
                    statement.S0(17);
                } else {
                    statement.o0(17, entity.imageUrl);
                }
                if (entity.phoneNumber == null) {
                    statement.S0(18);
                } else {
                    statement.o0(18, entity.phoneNumber);
                }
                if (entity.divisionId == null) {
                    statement.S0(19);
                } else {
                    statement.F0(19, entity.divisionId);
                }
                if (entity.peopleCount == null) {
                    statement.S0(20);
                } else {
                    statement.F0(20, entity.peopleCount);
                }
                if (entity.missingToolCount == null) {
                    statement.S0(21);
                } else {
                    statement.F0(21, entity.missingToolCount);
                }
                if (entity.notSeenInFiveDaysToolCount == null) {
                    statement.S0(22);
                } else {
                    statement.F0(22, entity.notSeenInFiveDaysToolCount);
                }
                if (entity.needsServiceToolCount == null) {
                    statement.S0(23);
                } else {
                    statement.F0(23, entity.needsServiceToolCount);
                }
                if (entity.needsActionToolCount == null) {
                    statement.S0(24);
                } else {
                    statement.F0(24, entity.needsActionToolCount);
                }
                if (entity.seenOutsideGeofenceCount == null) {
                    statement.S0(25);
                } else {
                    statement.F0(25, entity.seenOutsideGeofenceCount);
                }
                // Index 26 has no null branch: the person-id list is passed to aa.m_2.f with the
                // label "listOfLong", then to N9.w_2.v0 with a "," separator, and the result
                // always goes to o0. The recursive query in upsert splits this column on commas,
                // and setLastSeen and getItemCountForPlace search it with LIKE.
                PlaceDaoImpl.this.getConverters().getClass();
                List<Long> __tmpPersonIds = entity.personIds;
                aa.m_2.f(__tmpPersonIds, "listOfLong");
                statement.o0(26, N9.w_2.v0((Iterable) __tmpPersonIds, ",", null, null, null, 62));
                PlaceDaoImpl.this.geofenceConverters.getClass();
                // geofenceToString may return null, which takes the S0 branch; on the read side
                // parseGeofence then receives null for the NULL column.
                String value_2 = ModelConverters.geofenceToString(entity.geofence);
                if (value_2 == null) {
                    statement.S0(27);
                } else {
                    statement.o0(27, value_2);
                }
                DateConverter __dateConverter_2 = PlaceDaoImpl.this.getConverters();
                Date __tmpCreatedOn = entity.createdOn;
                __dateConverter_2.getClass();
                Long value_3 = DateConverter.dateToTimestamp(__tmpCreatedOn);
                if (value_3 == null) {
                    statement.S0(28);
                } else {
                    statement.F0(28, value_3);
                }
                if (entity.rentalRateSheetId == null) {
                    statement.S0(29);
                } else {
                    statement.F0(29, entity.rentalRateSheetId);
                }
            }
        };

        // The 0 is passed straight through PlaceDeleteAdapter's constructor to i2.h_2, where the
        // insert adapter passes 1.
        this.deletePlaceAdapter = new PlaceDeleteAdapter(database, 0);
        new i2.h_2(database, 0) {
            @Override
            public final String b() {
                return "UPDATE OR REPLACE `Place` SET `place_placeId` = ?,`place_itemCount` = ?,`place_placeName` = ?,`place_jobNumber` = ?,`place_startDate` = ?,`place_endDate` = ?,`place_typeId` = ?,`place_latitude` = ?,`place_longitude` = ?,`place_licensePlate` = ?,`place_vehicleMake` = ?,`place_vehicleModel` = ?,`place_vehicleYear` = ?,`place_address` = ?,`place_addressLine` = ?,`place_cityStateZip` = ?,`place_imageUrl` = ?,`place_phoneNumber` = ?,`place_divisionId` = ?,`place_peopleCount` = ?,`place_missingToolCount` = ?,`place_notSeenInFiveDaysToolCount` = ?,`place_needsServiceToolCount` = ?,`place_needsActionToolCount` = ?,`place_seenOutsideGeofenceCount` = ?,`place_personIds` = ?,`place_geofence` = ?,`place_createdOn` = ?,`place_rentalRateSheetId` = ? WHERE `place_placeId` = ?";
            }

            @Override
            public final void d(p2.f_2 statement, Object o1) {
                PlaceEntity entity = (PlaceEntity) o1;
                statement.F0(1, entity.id);
                if (entity.itemCount == null) {
                    statement.S0(2);
                } else {
                    statement.F0(2, entity.itemCount);
                }
                if (entity.name == null) {
                    statement.S0(3);
                } else {
                    statement.o0(3, entity.name);
                }
                if (entity.jobNumber == null) {
                    statement.S0(4);
                } else {
                    statement.o0(4, entity.jobNumber);
                }
                DateConverter __dateConverter = PlaceDaoImpl.this.getConverters();
                Date __tmpStartDate = entity.startDate;
                __dateConverter.getClass();
                Long value = DateConverter.dateToTimestamp(__tmpStartDate);
                if (value == null) {
                    statement.S0(5);
                } else {
                    statement.F0(5, value);
                }
                DateConverter __dateConverter_1 = PlaceDaoImpl.this.getConverters();
                Date __tmpEndDate = entity.endDate;
                __dateConverter_1.getClass();
                Long value_1 = DateConverter.dateToTimestamp(__tmpEndDate);
                if (value_1 == null) {
                    statement.S0(6);
                } else {
                    statement.F0(6, value_1);
                }
                statement.F0(7, entity.typeId);
                if (entity.latitude == null) {
                    statement.S0(8);
                } else {
                    statement.E(8, entity.latitude);
                }
                if (entity.longitude == null) {
                    statement.S0(9);
                } else {
                    statement.E(9, entity.longitude);
                }
                if (entity.licensePlate == null) {
                    statement.S0(10);
                } else {
                    statement.o0(10, entity.licensePlate);
                }
                if (entity.vehicleMake == null) {
                    statement.S0(11);
                } else {
                    statement.o0(11, entity.vehicleMake);
                }
                if (entity.vehicleModel == null) {
                    statement.S0(12);
                } else {
                    statement.o0(12, entity.vehicleModel);
                }
                if (entity.vehicleYear == null) {
                    statement.S0(13);
                } else {
                    statement.F0(13, entity.vehicleYear);
                }
                if (entity.address == null) {
                    statement.S0(14);
                } else {
                    statement.o0(14, entity.address);
                }
                if (entity.addressLine == null) {
                    statement.S0(15);
                } else {
                    statement.o0(15, entity.addressLine);
                }
                if (entity.cityStateZip == null) {
                    statement.S0(16);
                } else {
                    statement.o0(16, entity.cityStateZip);
                }
                if (entity.imageUrl == null) {
                    statement.S0(17);
                } else {
                    statement.o0(17, entity.imageUrl);
                }
                if (entity.phoneNumber == null) {
                    statement.S0(18);
                } else {
                    statement.o0(18, entity.phoneNumber);
                }
                if (entity.divisionId == null) {
                    statement.S0(19);
                } else {
                    statement.F0(19, entity.divisionId);
                }
                if (entity.peopleCount == null) {
                    statement.S0(20);
                } else {
                    statement.F0(20, entity.peopleCount);
                }
                if (entity.missingToolCount == null) {
                    statement.S0(21);
                } else {
                    statement.F0(21, entity.missingToolCount);
                }
                if (entity.notSeenInFiveDaysToolCount == null) {
                    statement.S0(22);
                } else {
                    statement.F0(22, entity.notSeenInFiveDaysToolCount);
                }
                if (entity.needsServiceToolCount == null) {
                    statement.S0(23);
                } else {
                    statement.F0(23, entity.needsServiceToolCount);
                }
                if (entity.needsActionToolCount == null) {
                    statement.S0(24);
                } else {
                    statement.F0(24, entity.needsActionToolCount);
                }
                if (entity.seenOutsideGeofenceCount == null) {
                    statement.S0(25);
                } else {
                    statement.F0(25, entity.seenOutsideGeofenceCount);
                }
                PlaceDaoImpl.this.getConverters().getClass();
                List<Long> __tmpPersonIds = entity.personIds;
                aa.m_2.f(__tmpPersonIds, "listOfLong");
                statement.o0(26, N9.w_2.v0((Iterable) __tmpPersonIds, ",", null, null, null, 62));
                PlaceDaoImpl.this.geofenceConverters.getClass();
                String value_2 = ModelConverters.geofenceToString(entity.geofence);
                if (value_2 == null) {
                    statement.S0(27);
                } else {
                    statement.o0(27, value_2);
                }
                DateConverter __dateConverter_2 = PlaceDaoImpl.this.getConverters();
                Date __tmpCreatedOn = entity.createdOn;
                __dateConverter_2.getClass();
                Long value_3 = DateConverter.dateToTimestamp(__tmpCreatedOn);
                if (value_3 == null) {
                    statement.S0(28);
                } else {
                    statement.F0(28, value_3);
                }
                if (entity.rentalRateSheetId == null) {
                    statement.S0(29);
                } else {
                    statement.F0(29, entity.rentalRateSheetId);
                }
                statement.F0(30, entity.id);
            }
        };
        this.deleteAllPlacesAdapter = new DeleteAllPlacesAdapter(database);
    }


    @Override
    public final PlaceFilterQuery getPlacesQuery(PlaceListQuery query) {
        String[] tables = {"Place"};
        return new PlaceFilterQuery(this, query, this.database, tables);
    }

    @Override
    public Flow<Integer> observeCount(PlacesCountQuery query) {
        Callable __withFlowCallable;
        String[] strArr = {"Place"};
        __withFlowCallable = new Callable<Integer>() {
            public Integer call() throws Exception {
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, query);
                try {
                    Integer valueOf;
                    // An empty result and a NULL first column both give null rather than 0;
                    // otherwise the first column of the first row is read as an int.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        valueOf = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    // Only the cursor is closed: the query object belongs to the caller and is
                    // never passed to e(), unlike the statements this class builds for itself.
                    _cursor.close();
                }
            }
        };
        return l4_2.w4(this.database, strArr, __withFlowCallable);
    }

    @Override
    public Object countPlaces(Q9.d_2<? super Long> continuation) {
        // Counts only rows whose place_typeId is exactly 1. The leading 0 matches the number of ?
        // placeholders in the text, which holds for every statement built with i2.z_2.a_2.a in
        // this class.
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "SELECT COUNT(*) FROM Place WHERE place_typeId = 1");
        // Created bare because the query has no placeholder to fill; methods with one get their
        // signal from CancellationSignalUtil instead.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<Long> callable = new Callable<Long>() {
            public Long call() throws Exception {
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    Long valueOf;
                    // COUNT(*) without GROUP BY always yields one non-null row, so this returns
                    // the count itself, 0 for an empty table.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        valueOf = Long.valueOf(_cursor.getLong(0));
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    // The cursor is closed before e() is called on the statement, and both run
                    // even when reading throws; a new statement is built on each call, so none is
                    // shared between calls.
                    _cursor.close();
                    _statement.e();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, callable, continuation);
    }

    /**
     * Asks the database object for its DateConverter through g0 on the first call and caches it in
     * the field. Synchronized so that two threads arriving first at the same time cannot both
     * fetch and overwrite each other's result. Every bind and row mapping calls it even though the
     * conversions are static methods.
     */
    public final synchronized DateConverter getConverters() {
        if (this.converters == null) {
            this.converters = this.database.g0(DateConverter.class);
        }
        return this.converters;
    }

    @Override
    public Object insertPlace(Object o1, Q9.d_2 continuation) {
        PlaceEntity place = (PlaceEntity) o1;
        InsertPlaceCallable insertPlaceCallable = new InsertPlaceCallable(this, place);
        return l4_2.z4(this.database, insertPlaceCallable, continuation);
    }

    @Override
    public Object insertPlaces(List<? extends PlaceEntity> places, Q9.d_2<? super M9.q_2> continuation) {
        InsertPlacesRunnable _runnable = new InsertPlacesRunnable(this, (ArrayList) places, 1);
        return i2.w_2.a(this.database, _runnable, continuation);
    }

    @Override
    public Object insertPlaceBatch(List places, TransactionContinuation continuation) {
        InsertPlaceBatchCallable insertPlaceBatchCallable = new InsertPlaceBatchCallable(this, places);
        return l4_2.z4(this.database, insertPlaceBatchCallable, continuation);
    }

    @Override
    public Object updatePlace(Object o1, Q9.d_2 continuation) {
        PlaceEntity place = (PlaceEntity) o1;
        UpdatePlaceCallable updatePlaceCallable = new UpdatePlaceCallable(this, place);
        return l4_2.z4(this.database, updatePlaceCallable, continuation);
    }

    @Override
    public Object updatePlaces(List<? extends PlaceEntity> places, Q9.d_2<? super M9.q_2> continuation) {
        BatchInsertRunnable _batchInsertRunnable = new BatchInsertRunnable(this, places, 1);
        return i2.w_2.a(this.database, _batchInsertRunnable, continuation);
    }

    @Override
    public Object upsertPlaces(final List<PlaceEntity> places, Q9.d_2<M9.q_2> continuation) {
        Callable<M9.q_2> _callable;
        _callable = new Callable<M9.q_2>() {
            public M9.q_2 call() throws Exception {
                i2.u_2 __db = PlaceDaoImpl.this.database;
                // X comes before the adapter call and m0 only after h returns normally; if any
                // entity throws, m0 is skipped while h0 in finally still runs, so these three
                // calls must keep this order.
                __db.X();
                try {
                    insertPlaceAdapter.h((List) places);
                    __db.m0();
                    M9.q_2 unit = M9.q_2.a;
                    return unit;
                } finally {
                    __db.h0();
                }
            }
        };
        return l4_2.z4(this.database, _callable, continuation);
    }

    @Override
    public Object countItems(Q9.d_2<? super Long> continuation) {
        // Counts rows whose place_placeId is above -1, that is 0 or higher: for ids -1, 0 and 5
        // the result is 2. Unlike countPlaces it ignores place_typeId.
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "SELECT COUNT(*) FROM Place WHERE Place.place_placeId > -1");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<Long> callable = new Callable<Long>() {
            public Long call() throws Exception {
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    Long valueOf;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        valueOf = Long.valueOf(_cursor.getLong(0));
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                    _statement.e();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, callable, continuation);
    }

    @Override
    public Object deleteAll(Q9.d_2<? super M9.q_2> continuation) {
        Callable<M9.q_2> _callable;
        _callable = new Callable<M9.q_2>() {
            public M9.q_2 call() throws Exception {
                M9.q_2 obj;
                i2.u_2 __db = PlaceDaoImpl.this.database;
                // The statement is taken before the bracket and returned in the outer finally, so
                // c(_stmt) runs even when X, A() or m0 throws; m0 is reached only if A() returns
                // normally.
                p2.f_2 _stmt = deleteAllPlacesAdapter.a();
                try {
                    __db.X();
                    try {
                        _stmt.A();
                        __db.m0();
                        obj = M9.q_2.a;
                        return obj;
                    } finally {
                        __db.h0();
                    }
                } finally {
                    deleteAllPlacesAdapter.c(_stmt);
                }
            }
        };
        return l4_2.z4(this.database, _callable, continuation);
    }

    @Override
    public Object processInChunks(List<Long> result, Q9.d_2<? super M9.q_2> continuation) {
        DeletePlacesRunnable _deletePlacesRunnable = new DeletePlacesRunnable(this, result, 1);
        return i2.w_2.a(this.database, _deletePlacesRunnable, continuation);
    }

    @Override
    public Object deleteByIds(final List<Long> ids, Q9.d_2<? super M9.q_2> continuation) {
        Callable<M9.q_2> _callable;
        _callable = new Callable<M9.q_2>() {
            public M9.q_2 call() throws Exception {
                StringBuilder _sb = SqlBuilders.newBuilder("DELETE FROM Place WHERE place_placeId IN (");
                // Da.c_2.b receives ids.size(), and the loop below binds indices 1 to ids.size(),
                // so for three ids the parentheses must hold three placeholders. SQLite limits how
                // many host parameters one statement may have, so a very long list can fail when
                // the statement is prepared.
                Da.c_2.b(_sb, ids.size());
                _sb.append(")");
                String _sql = _sb.toString();
                p2.f_2 _stmt = PlaceDaoImpl.this.database.Z(_sql);
                // Numbering starts at 1 as SQL placeholders do, and _idx advances for null
                // elements too, keeping each element on its own index.
                int _idx = 1;
                for (Long _item : ids) {
                    if (_item == null) {
                        _stmt.S0(_idx);
                    } else {
                        _stmt.F0(_idx, _item);
                    }
                    _idx++;
                }
                i2.u_2 __db = PlaceDaoImpl.this.database;
                // Binding is done before X, so only A() and m0 sit inside the bracket; m0 is
                // skipped if A() throws, while h0 always runs.
                __db.X();
                try {
                    _stmt.A();
                    __db.m0();
                    M9.q_2 unit = M9.q_2.a;
                    return unit;
                } finally {
                    __db.h0();
                }
            }
        };
        return l4_2.z4(this.database, _callable, continuation);
    }

    @Override
    public ArrayList getFilterClauses() {
        // The SELECT returns 28 columns, indices 0 to 27, and leaves out place_createdOn, so no
        // creation date reaches PlaceImpl here. The reads below go by position, so moving or
        // adding a column in this text shifts every later index.
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "SELECT `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId` FROM (SELECT * FROM Place)");
        i2.u_2 __db = this.database;
        __db.W();
        Cursor _cursor = m2.b_2.b(__db, _statement);
        ArrayList list;
        try {
            // Sized from getCount, so the list holds all rows without growing during the loop.
            list = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int placeId = _cursor.getInt(0);
                Integer itemCount = _cursor.isNull(1) ? null : Integer.valueOf(_cursor.getInt(1));
                String placeName = _cursor.isNull(2) ? null : _cursor.getString(2);
                String jobNumber = _cursor.isNull(3) ? null : _cursor.getString(3);
                // Each date is read first as a nullable Long, a NULL column giving null, and only
                // then converted with the static fromTimestamp.
                Long startTimestamp = _cursor.isNull(4) ? null : Long.valueOf(_cursor.getLong(4));
                getConverters().getClass();
                Date startDate = DateConverter.fromTimestamp(startTimestamp);
                Long endTimestamp = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                getConverters().getClass();
                Date endDate = DateConverter.fromTimestamp(endTimestamp);
                int typeId = _cursor.getInt(6);
                Double latitude = _cursor.isNull(7) ? null : Double.valueOf(_cursor.getDouble(7));
                Double longitude = _cursor.isNull(8) ? null : Double.valueOf(_cursor.getDouble(8));
                String licensePlate = _cursor.isNull(9) ? null : _cursor.getString(9);
                String vehicleMake = _cursor.isNull(10) ? null : _cursor.getString(10);
                String vehicleModel = _cursor.isNull(11) ? null : _cursor.getString(11);
                Integer vehicleYear = _cursor.isNull(12) ? null : Integer.valueOf(_cursor.getInt(12));
                String address = _cursor.isNull(13) ? null : _cursor.getString(13);
                String addressLine = _cursor.isNull(14) ? null : _cursor.getString(14);
                String cityStateZip = _cursor.isNull(15) ? null : _cursor.getString(15);
                String imageUrl = _cursor.isNull(16) ? null : _cursor.getString(16);
                String phoneNumber = _cursor.isNull(17) ? null : _cursor.getString(17);
                Long divisionId = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
                Integer peopleCount = _cursor.isNull(19) ? null : Integer.valueOf(_cursor.getInt(19));
                Integer missingToolCount = _cursor.isNull(20) ? null : Integer.valueOf(_cursor.getInt(20));
                Integer notSeenCount = _cursor.isNull(21) ? null : Integer.valueOf(_cursor.getInt(21));
                Integer needsServiceCount = _cursor.isNull(22) ? null : Integer.valueOf(_cursor.getInt(22));
                Integer needsActionCount = _cursor.isNull(23) ? null : Integer.valueOf(_cursor.getInt(23));
                Integer seenOutsideCount = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                // toLongList receives null for a NULL column, or else the text written at
                // placeholder 26 on insert.
                String personIds = _cursor.isNull(25) ? null : _cursor.getString(25);
                getConverters().getClass();
                List personIdList = DateConverter.toLongList(personIds);
                String geofenceStr = _cursor.isNull(26) ? null : _cursor.getString(26);
                geofenceConverters.getClass();
                // parseGeofence likewise receives null for a NULL place_geofence.
                Geofence geofence = ModelConverters.parseGeofence(geofenceStr);
                Long rentalRateSheetId = _cursor.isNull(27) ? null : Long.valueOf(_cursor.getLong(27));
                list.add(new PlaceImpl(placeId, itemCount, placeName, jobNumber, startDate, endDate, typeId, latitude, longitude, licensePlate, vehicleMake, vehicleModel, vehicleYear, address, addressLine, cityStateZip, imageUrl, phoneNumber, divisionId, peopleCount, missingToolCount, notSeenCount, needsServiceCount, seenOutsideCount, needsActionCount, personIdList, geofence, rentalRateSheetId));
            }
        } finally {
            // Cursor and statement are released even if a row fails to map; the partly filled list
            // is then dropped and the exception reaches the caller.
            _cursor.close();
            _statement.e();
        }
        return list;
    }

    @Override
    public Object getAllIds(Q9.d_2<? super List<Long>> continuation) {
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "SELECT place_placeId FROM Place where place_placeId > -1");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<List<Long>> callable = new Callable<List<Long>>() {
            public List<Long> call() throws Exception {
                Long valueOf;
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    ArrayList val = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(0)) {
                            valueOf = null;
                        } else {
                            valueOf = Long.valueOf(_cursor.getLong(0));
                        }
                        val.add(valueOf);
                    }
                    return val;
                } finally {
                    _cursor.close();
                    _statement.e();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, callable, continuation);
    }

    @Override
    public Object upsert(PlaceSummaryContinuation continuation) {
        // The recursive CTE splits the id text. For "3,7" it starts from ('', '3,7,'); the
        // appended comma lets INSTR find the last id. SUBSTR from 0 with length 2 yields '3' and
        // the rest is '7,', then '7' with '', where recursion stops. The seed's empty personId is
        // filtered out, leaving '3' and '7'. A NULL list makes the seed's idList NULL, so no ids
        // pass and the count is 0.
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "\n    SELECT place_placeName AS name, place_placeId AS id ,\n    \t(SELECT count(*) FROM Person WHERE Person.person_personId IN (\n            WITH tmpTbl (personId, idList) AS (\n            SELECT '', place_personIds||','\n            UNION ALL SELECT\n            SUBSTR(idList, 0, INSTR(idList, ',')),\n            SUBSTR(idList, INSTR(idList, ',') +1 )\n            FROM tmpTbl WHERE idList != ''\n          ) SELECT personId FROM tmpTbl WHERE personId != '' )) AS count\n    FROM Place\n    WHERE Place.place_placeId > -1\n    ORDER BY LOWER(Place.place_placeName)\n    ");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return l4_2.y4(this.database, _cancellationSignal, new PlaceSummaryCallable(this, _statement), continuation);
    }

    @Override
    public Object getPlaceSummaries(Q9.d_2<? super List<DivisionWithTotals>> continuation) {
        // The LEFT JOIN keeps places with no InventoryItem rows, and COUNT(InventoryItem.itemId)
        // skips the NULL that join produces, so such a place gets 0 rather than 1. Unlike upsert,
        // no place_placeId > -1 filter applies, so every place is listed.
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "SELECT Place.place_placeName AS name,\n    Place.place_placeId AS id,\n    COUNT(InventoryItem.itemId) AS count\n    FROM Place\n    LEFT JOIN InventoryItem ON Place.place_placeId = InventoryItem.placeId\n    GROUP BY Place.place_placeId\n    ORDER BY LOWER(Place.place_placeName)");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<List<DivisionWithTotals>> pair = new Callable<List<DivisionWithTotals>>() {
            public List<DivisionWithTotals> call() throws Exception {
                String str;
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    ArrayList val = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(0)) {
                            str = null;
                        } else {
                            str = _cursor.getString(0);
                        }
                        // DivisionWithTotals takes count, id and name, columns 2, 1 and 0, the
                        // reverse of the SELECT order; only the name is null-checked.
                        val.add(new DivisionWithTotals(_cursor.getInt(2), _cursor.getLong(1), str));
                    }
                    return val;
                } finally {
                    _cursor.close();
                    _statement.e();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, pair, continuation);
    }

    @Override
    public Object getPlaceById(int id, Q9.d_2<? super PlaceImpl> continuation) {
        final i2.z_2 _statement = i2.z_2.a_2.a(1, "SELECT `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId` FROM (SELECT * FROM Place WHERE place_placeId = ?)");
        CancellationSignal _cancellationSignal = CancellationSignalUtil.bindLongAndCreateSignal(_statement, 1, id);
        Callable<PlaceImpl> callable = new Callable<PlaceImpl>() {
            public PlaceImpl call() throws Exception {
                PlaceImpl it = null;
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    Long valueOf;
                    // Only the first row is mapped; if no place has that id the callable returns
                    // null.
                    if (_cursor.moveToFirst()) {
                        int _tmpPlaceId = _cursor.getInt(0);
                        Integer _tmpItemCount = _cursor.isNull(1) ? null : Integer.valueOf(_cursor.getInt(1));
                        String _tmpPlaceName = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String _tmpJobNumber = _cursor.isNull(3) ? null : _cursor.getString(3);
                        if (_cursor.isNull(4)) {
                            valueOf = null;
                        } else {
                            valueOf = Long.valueOf(_cursor.getLong(4));
                        }
                        PlaceDaoImpl.this.getConverters().getClass();
                        Date _tmpStartDate = DateConverter.fromTimestamp(valueOf);
                        Long valueOf2 = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                        PlaceDaoImpl.this.getConverters().getClass();
                        Date _tmpEndDate = DateConverter.fromTimestamp(valueOf2);
                        int _tmpTypeId = _cursor.getInt(6);
                        Double _tmpLatitude = _cursor.isNull(7) ? null : Double.valueOf(_cursor.getDouble(7));
                        Double _tmpLongitude = _cursor.isNull(8) ? null : Double.valueOf(_cursor.getDouble(8));
                        String _tmpLicensePlate = _cursor.isNull(9) ? null : _cursor.getString(9);
                        String _tmpVehicleMake = _cursor.isNull(10) ? null : _cursor.getString(10);
                        String _tmpVehicleModel = _cursor.isNull(11) ? null : _cursor.getString(11);
                        Integer _tmpVehicleYear = _cursor.isNull(12) ? null : Integer.valueOf(_cursor.getInt(12));
                        String _tmpAddress = _cursor.isNull(13) ? null : _cursor.getString(13);
                        String _tmpAddressLine = _cursor.isNull(14) ? null : _cursor.getString(14);
                        String _tmpCityStateZip = _cursor.isNull(15) ? null : _cursor.getString(15);
                        String _tmpImageUrl = _cursor.isNull(16) ? null : _cursor.getString(16);
                        String _tmpPhoneNumber = _cursor.isNull(17) ? null : _cursor.getString(17);
                        Long _tmpDivisionId = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
                        Integer _tmpPeopleCount = _cursor.isNull(19) ? null : Integer.valueOf(_cursor.getInt(19));
                        Integer _tmpMissingToolCount = _cursor.isNull(20) ? null : Integer.valueOf(_cursor.getInt(20));
                        Integer _tmpNotSeenInFiveDaysToolCount = _cursor.isNull(21) ? null : Integer.valueOf(_cursor.getInt(21));
                        Integer _tmpNeedsServiceToolCount = _cursor.isNull(22) ? null : Integer.valueOf(_cursor.getInt(22));
                        Integer _tmpNeedsActionToolCount = _cursor.isNull(23) ? null : Integer.valueOf(_cursor.getInt(23));
                        Integer _tmpSeenOutsideGeofenceCount = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                        String _tmp_2 = _cursor.isNull(25) ? null : _cursor.getString(25);
                        PlaceDaoImpl.this.getConverters().getClass();
                        List<Long> _tmpPersonIds = DateConverter.toLongList(_tmp_2);
                        String _tmp_3 = _cursor.isNull(26) ? null : _cursor.getString(26);
                        PlaceDaoImpl.this.geofenceConverters.getClass();
                        Geofence _tmpGeofence = ModelConverters.parseGeofence(_tmp_3);
                        Long _tmpRentalRateSheetId = _cursor.isNull(27) ? null : Long.valueOf(_cursor.getLong(27));
                        it = new PlaceImpl(_tmpPlaceId, _tmpItemCount, _tmpPlaceName, _tmpJobNumber, _tmpStartDate, _tmpEndDate, _tmpTypeId, _tmpLatitude, _tmpLongitude, _tmpLicensePlate, _tmpVehicleMake, _tmpVehicleModel, _tmpVehicleYear, _tmpAddress, _tmpAddressLine, _tmpCityStateZip, _tmpImageUrl, _tmpPhoneNumber, _tmpDivisionId, _tmpPeopleCount, _tmpMissingToolCount, _tmpNotSeenInFiveDaysToolCount, _tmpNeedsServiceToolCount, _tmpSeenOutsideGeofenceCount, _tmpNeedsActionToolCount, _tmpPersonIds, _tmpGeofence, _tmpRentalRateSheetId);
                    }
                    return it;
                } finally {
                    _cursor.close();
                    _statement.e();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, callable, continuation);
    }

    @Override
    public Flow<PlaceImpl> observePlace(final int placeId) {
        final i2.z_2 _statement = i2.z_2.a_2.a(1, "SELECT `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId` FROM (SELECT * FROM Place WHERE place_placeId = ?)");
        _statement.F0(1, placeId);
        String[] tables = new String[]{"Place"};

        final Callable __flowCallable = new Callable<PlaceImpl>() {
            public PlaceImpl call() throws Exception {
                PlaceImpl it = null;
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    Long valueOf;
                    if (_cursor.moveToFirst()) {
                        int _tmpPlaceId = _cursor.getInt(0);
                        Integer _tmpItemCount = _cursor.isNull(1) ? null : Integer.valueOf(_cursor.getInt(1));
                        String _tmpPlaceName = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String _tmpJobNumber = _cursor.isNull(3) ? null : _cursor.getString(3);
                        if (_cursor.isNull(4)) {
                            valueOf = null;
                        } else {
                            valueOf = Long.valueOf(_cursor.getLong(4));
                        }
                        PlaceDaoImpl.this.getConverters().getClass();
                        Date _tmpStartDate = DateConverter.fromTimestamp(valueOf);
                        Long valueOf2 = _cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5));
                        PlaceDaoImpl.this.getConverters().getClass();
                        Date _tmpEndDate = DateConverter.fromTimestamp(valueOf2);
                        int _tmpTypeId = _cursor.getInt(6);
                        Double _tmpLatitude = _cursor.isNull(7) ? null : Double.valueOf(_cursor.getDouble(7));
                        Double _tmpLongitude = _cursor.isNull(8) ? null : Double.valueOf(_cursor.getDouble(8));
                        String _tmpLicensePlate = _cursor.isNull(9) ? null : _cursor.getString(9);
                        String _tmpVehicleMake = _cursor.isNull(10) ? null : _cursor.getString(10);
                        String _tmpVehicleModel = _cursor.isNull(11) ? null : _cursor.getString(11);
                        Integer _tmpVehicleYear = _cursor.isNull(12) ? null : Integer.valueOf(_cursor.getInt(12));
                        String _tmpAddress = _cursor.isNull(13) ? null : _cursor.getString(13);
                        String _tmpAddressLine = _cursor.isNull(14) ? null : _cursor.getString(14);
                        String _tmpCityStateZip = _cursor.isNull(15) ? null : _cursor.getString(15);
                        String _tmpImageUrl = _cursor.isNull(16) ? null : _cursor.getString(16);
                        String _tmpPhoneNumber = _cursor.isNull(17) ? null : _cursor.getString(17);
                        Long _tmpDivisionId = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
                        Integer _tmpPeopleCount = _cursor.isNull(19) ? null : Integer.valueOf(_cursor.getInt(19));
                        Integer _tmpMissingToolCount = _cursor.isNull(20) ? null : Integer.valueOf(_cursor.getInt(20));
                        Integer _tmpNotSeenInFiveDaysToolCount = _cursor.isNull(21) ? null : Integer.valueOf(_cursor.getInt(21));
                        Integer _tmpNeedsServiceToolCount = _cursor.isNull(22) ? null : Integer.valueOf(_cursor.getInt(22));
                        Integer _tmpNeedsActionToolCount = _cursor.isNull(23) ? null : Integer.valueOf(_cursor.getInt(23));
                        Integer _tmpSeenOutsideGeofenceCount = _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24));
                        String _tmp_2 = _cursor.isNull(25) ? null : _cursor.getString(25);
                        PlaceDaoImpl.this.getConverters().getClass();
                        List<Long> _tmpPersonIds = DateConverter.toLongList(_tmp_2);
                        String _tmp_3 = _cursor.isNull(26) ? null : _cursor.getString(26);
                        PlaceDaoImpl.this.geofenceConverters.getClass();
                        Geofence _tmpGeofence = ModelConverters.parseGeofence(_tmp_3);
                        Long _tmpRentalRateSheetId = _cursor.isNull(27) ? null : Long.valueOf(_cursor.getLong(27));
                        it = new PlaceImpl(_tmpPlaceId, _tmpItemCount, _tmpPlaceName, _tmpJobNumber, _tmpStartDate, _tmpEndDate, _tmpTypeId, _tmpLatitude, _tmpLongitude, _tmpLicensePlate, _tmpVehicleMake, _tmpVehicleModel, _tmpVehicleYear, _tmpAddress, _tmpAddressLine, _tmpCityStateZip, _tmpImageUrl, _tmpPhoneNumber, _tmpDivisionId, _tmpPeopleCount, _tmpMissingToolCount, _tmpNotSeenInFiveDaysToolCount, _tmpNeedsServiceToolCount, _tmpSeenOutsideGeofenceCount, _tmpNeedsActionToolCount, _tmpPersonIds, _tmpGeofence, _tmpRentalRateSheetId);
                    }
                    // Stays null when the row is absent, for example after that place is deleted.
                    return it;
                } finally {
                    _cursor.close();
                }
            }

            // The flow re-runs the query, so the statement is released only when the callable is collected.
            @Override
            public final void finalize() {
                _statement.e();
            }
        };

        // Unlike getPlaceById, the result comes from l4_2.w4 with the table list, not from l4_2.y4
        // with a signal.
        return l4_2.w4(this.database, tables, __flowCallable);
    }

    @Override
    public i2.B_2 getPagingSource(final int placeId) {
        final i2.z_2 _statement = i2.z_2.a_2.a(1, "SELECT `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId` FROM (SELECT * FROM Place WHERE place_placeId = ?)");
        _statement.F0(1, placeId);
        return this.database.e.b(new String[]{"Place"}, new PlaceByIdFlowCallable(this, _statement));
    }

    @Override
    public Object queryPlaces(places.list.UpdateToNewPlaceContinuation continuation) {
        final i2.z_2 _statement = i2.z_2.a_2.a(0, "SELECT `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId` FROM (SELECT * FROM Place ORDER BY place_placeId DESC LIMIT 1)");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return l4_2.y4(database, _cancellationSignal, new LatestPlaceCallable(this, _statement), continuation);
    }

    @Override
    public Object deleteOlderThan(Date date, CountSinceContinuation continuation) {
        final i2.z_2 _statement = i2.z_2.a_2.a(1, "SELECT COUNT(*) FROM Place WHERE Place.place_createdOn > ?");
        getConverters().getClass();
        Long l = DateConverter.dateToTimestamp(date);
        // The null branch covers a date that dateToTimestamp turns into null.
        if (l == null) {
            _statement.S0(1);
        } else {
            _statement.F0(1, l);
        }

        CancellationSignal _cancellationSignal = new CancellationSignal();
        CountSinceCallable _countSinceCallable = new CountSinceCallable(this, _statement);
        return l4_2.y4(database, _cancellationSignal, _countSinceCallable, continuation);
    }

    @Override
    public final Object setLastSeen(final long personId, PlacesByPersonContinuation continuation) {
        final i2.z_2 _statement = i2.z_2.a_2.a(1, "SELECT `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId` FROM (SELECT * FROM Place WHERE Place.place_personIds LIKE '%' || ? || '%')");
        CancellationSignal _cancellationSignal = CancellationSignalUtil.bindLongAndCreateSignal(_statement, 1, personId);
        PlacesByPersonCallable _placesByPersonCallable = new PlacesByPersonCallable(this, _statement);
        return l4_2.y4(this.database, _cancellationSignal, _placesByPersonCallable, continuation);
    }

    @Override
    public Object getItemCountForPlace(long personId, Q9.d_2<? super Integer> continuation) {
        final i2.z_2 _statement = i2.z_2.a_2.a(1, "SELECT count(place_placeId) FROM Place WHERE Place.place_personIds LIKE '%' || ? || '%'");
        CancellationSignal _cancellationSignal = CancellationSignalUtil.bindLongAndCreateSignal(_statement, 1, personId);
        Callable<Integer> callable = new Callable<Integer>() {
            public Integer call() throws Exception {
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, _statement);
                try {
                    Integer valueOf;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        valueOf = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                    _statement.e();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, callable, continuation);
    }

    @Override
    public Object countPlacesMatching(final PlacesCountQuery query, Q9.d_2<? super Integer> continuation) {
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<Integer> callable = new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer valueOf;
                Cursor _cursor = m2.b_2.b(PlaceDaoImpl.this.database, query);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        valueOf = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        valueOf = null;
                    }
                    return valueOf;
                } finally {
                    _cursor.close();
                }
            }
        };
        return l4_2.y4(this.database, _cancellationSignal, callable, continuation);
    }
}
