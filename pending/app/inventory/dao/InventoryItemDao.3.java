/*
 * Loads one inventory item by its id, together with the category, division, manufacturer, person,
 * place, tick and instance rows it points to, in a single SQLite query, and maps the first row
 * into an InventoryItemDetails for a Kotlin coroutine caller. loadItemDetail builds the joined
 * query, binds the id and hands a Callable to SuspendingQueries.execute. When that Callable runs,
 * it opens the cursor, reads every value by fixed column index and rebuilds each joined record as
 * a nested object, which stays null when all of its columns are NULL. Converter objects held as
 * fields on the DAO turn stored numbers and strings into Date, ProductId, ToolId, Mpbid, Geofence
 * and list values. Cursor and statement are released in a finally block whether mapping succeeds,
 * finds no row or throws.
 */
package app.inventory.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import categories.CategoryRow;
import categories.QuerySupport;
import converters.DateConverter;
import converters.ProductIdConverter;
import app.divisions.data.DivisionEntity;
import inventory.InventoryItemInstance;
import persistence.SuspendingQueries;
import app.common.text.ModelConverters;
import app.util.Helpers;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.google.android.gms.internal.measurement.U_2;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import onekey.data.cycleinformation.CycleInformation;
import onekey.data.imagealternates.ImageAlternates;
import onekey.data.primitive.Mpbid;
import onekey.data.primitive.ProductId;
import onekey.data.primitive.ToolId;
import onekey.manufacturers.data.Manufacturer;
import onekey.people.data.PersonImpl;
import onekey.places.data.Geofence;
import onekey.places.data.PlaceImpl;
import onekey.tracker.data.Tick;

public final class InventoryItemDao extends BaseDao {

    /**
     * Supplies date and list conversion for the mapping. It is reached through
     * getConverters(InventoryItemDao.this) rather than read directly. Unlike the other converter
     * fields it is not final and is not assigned by the constructor, so its value comes from
     * whatever sets this public field.
     */
    public DateConverter converters;
    /**
     * Product id conversion is used in four places: the item's own product id (column 22), its
     * tickProductId (45), the tick's product id (125) and the instance's product id (136). Each
     * use first goes through getValueConverter and getClass, then calls the static
     * ProductIdConverter.toProductId.
     */
    public final ProductIdConverter valueConverter = new ProductIdConverter();
    /**
     * Used only for the toolId column at index 52. The mapping dereferences this field with
     * getClass before calling the static Helpers.parseToolId, so the instance itself supplies no
     * state to the parse.
     */
    public final Helpers toolIdConverter = new Helpers();
    /**
     * Used only for the place's geofence column at index 121, which is stored as a String and
     * handed to the static ModelConverters.parseGeofence after this field is dereferenced.
     */
    public final ModelConverters geofenceConverter = new ModelConverters();
    /**
     * Used only for the tick's mpbid column at index 124. The raw String, or null when the column
     * is NULL, is passed to U_2.e after this field is dereferenced.
     */
    public final U_2 mpbidConverter = new U_2();
    /**
     * The same RoomDatabase is passed to SuspendingQueries.execute and then used inside call() to
     * open the cursor. The query therefore runs against this database on whatever thread execute
     * chooses to run the Callable.
     */
    public final RoomDatabase database;
    public final DatabaseAccessor adapter;

    /**
     * Stores the database and the accessor as given, with no null checks. A null database would
     * surface only when the query is executed, not at construction.
     */
    public InventoryItemDao(RoomDatabase database, DatabaseAccessor adapter) {
        this.database = database;
        this.adapter = adapter;
    }

    /**
     * Returns whatever SuspendingQueries.execute returns for the Callable built here and the given
     * continuation. The Callable itself produces a fully mapped InventoryItemDetails, or null when
     * no InventoryItem row has this itemId. An unknown id therefore yields null, not an exception.
     * Building the SQL and binding the id happen right away, but no row is read until the Callable
     * runs.
     */
    @Override
    public final Object loadItemDetail(int itemId, Continuation<? super InventoryItemDetails> continuation) {
        // Reads the shared statement pool; the value itself is not used.
        final TreeMap<Integer, RoomSQLiteQuery> _queryPool = RoomSQLiteQuery.queryPool;
        // The explicit outer column list fixes every cursor index used in call(). Indexes 0 to 66
        // are InventoryItem's own columns, 67 to 69 Category, 70 and 71 Division, 72 to 74
        // Manufacturer, 75 to 94 Person, 95 to 122 Place, 123 to 133 Tick and 134 to 147 the
        // instance, 148 columns in all. Adding, removing or reordering a name here shifts every
        // later index, and each getX call and isNull group in the mapping must be moved to match.
        final String _sql = "SELECT `itemId`, `categoryId`, `manufacturerId`, `placeId`, `divisionId`, `personId`, `tickToolId`, `tickId`, `tickAttached`, `imageUrl`, `isBluetoothCapable`, `serialNumber`, `serialNumberId`, `dateAdded`, `modelNumber`, `itemDescription`, `barcodeId`, `toolNumber`, `purchaseLocation`, `orderInformationImageUrl`, `itemizationImageUrl`, `price`, `productId`, `dateModified`, `datePurchased`, `status`, `latitude`, `longitude`, `lastSeen`, `isMissing`, `coinCellStatus`, `lastReported`, `coinCellAlert`, `serviceDate`, `serviceAlertFrequency`, `gpsAccuracy`, `geofenceStatusFirstSeen`, `inGeofence`, `lastScanned`, `scanLatitude`, `scanLongitude`, `scanQuality`, `itemInstanceId`, `tickSerialNumber`, `tickItemInstanceId`, `tickProductId`, `kitId`, `rentalRate`, `dailyRate`, `weeklyRate`, `monthlyRate`, `isCharged`, `toolId`, `smallUrl`, `mediumUrl`, `largeUrl`, `orderInfosmallUrl`, `orderInfomediumUrl`, `orderInfolargeUrl`, `itemizationsmallUrl`, `itemizationmediumUrl`, `itemizationlargeUrl`, `lastSync`, `cyclesSinceLastService`, `cyclesServiceAlert`, `totalCycles`, `cyclesUntilNextService`, `category_categoryId`, `category_categoryName`, `category_parentCategoryId`, `division_divisionId`, `division_divisionName`, `manufacturer_manufacturerId`, `manufacturer_manufacturerName`, `manufacturer_isPrimary`, `person_personId`, `person_personName`, `person_firstName`, `person_lastName`, `person_email`, `person_phone`, `person_divisionId`, `person_imageUrl`, `person_createdOn`, `person_employeeId`, `person_invitationExpires`, `person_inviteStatusChanged`, `person_inviteStatus`, `person_roleId`, `person_lastUsedApp`, `person_locationServicesEnabled`, `person_isActive`, `person_hasAccountUserId`, `person_originalRoleId`, `person_isCurrentAccount`, `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId`, `tick_id`, `tick_mpbid`, `tick_productId`, `tick_serialNumberId`, `tick_serialNumber`, `tick_coinCellStatus`, `tick_latitude`, `tick_longitude`, `tick_lastSeen`, `tick_lastReported`, `tick_attachedOn`, `itemInstance_id`, `itemInstance_isBluetoothCapable`, `itemInstance_productId`, `itemInstance_serialNumber`, `itemInstance_serialNumberId`, `itemInstance_instanceServiceAlert`, `itemInstance_instanceCoinCellAlert`, `itemInstance_shouldLock`, `itemInstance_shouldUnlock`, `itemInstance_isLocked`, `itemInstance_isSecured`, `itemInstance_hideTool`, `itemInstance_isOwnable`, `itemInstance_isTick` FROM (\n" +
            "        SELECT *\n" +
            "        FROM InventoryItem\n" +
            "        LEFT JOIN Category ON InventoryItem.categoryId = Category.category_categoryId\n" +
            "        LEFT JOIN Division ON InventoryItem.divisionId = Division.division_divisionId\n" +
            "        LEFT JOIN Manufacturer ON InventoryItem.manufacturerId = Manufacturer.manufacturer_manufacturerId\n" +
            "        LEFT JOIN Person ON InventoryItem.personId = Person.person_personId\n" +
            "        LEFT JOIN Place ON InventoryItem.placeId = Place.place_placeId\n" +
            "        LEFT JOIN Tick ON InventoryItem.tickId = Tick.tick_id\n" +
            "        LEFT JOIN InventoryItemInstance AS Instance ON Instance.itemInstance_id = InventoryItem.itemInstanceId OR Instance.itemInstance_id = InventoryItem.tickItemInstanceId\n" +
            "        WHERE itemId = ?\n" +
            "    )";
        // Every join is a LEFT JOIN, so an item with no matching category, person, place, tick or
        // other row is still returned, and that group's columns all come back NULL. The instance
        // join accepts either itemInstanceId or tickItemInstanceId. When both point at different
        // instance rows, one item yields two result rows. The 1 passed here equals the number of ?
        // placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(1, _sql);
        // itemId is the value for placeholder index 1, the only one in the WHERE clause. The
        // CancellationSignal that comes back is passed to SuspendingQueries.execute together with
        // the database and the Callable.
        final CancellationSignal _cancellationSignal = QuerySupport.bindAndCreateSignal(_statement, 1, itemId);
        // No row is read in this method itself. The cursor is opened only inside call(), so all
        // mapping work happens when execute invokes the Callable, and this method returns
        // execute's result directly.
        return SuspendingQueries.execute(this.database, _cancellationSignal,
            new Callable<InventoryItemDetails>() {
            @Override
            public final InventoryItemDetails call() {
                // The cursor opened here is closed, and _statement released, by the finally block
                // on every exit from call(): a mapped row, no row, or an exception thrown by any
                // getter or converter in between.
                final Cursor _cursor = DBUtil.b(database, _statement);
                try {
                    InventoryItemDetails _result;
                    // Only the first row is mapped. If the two-way instance join produced a second
                    // row for the same item, that row is never read, so which instance appears on
                    // the result depends on the order SQLite returns them in. No row at all sends
                    // control to the branch that sets _result to null.
                    if (_cursor.moveToFirst()) {
                        // The item id and the five foreign-key columns 0 to 5 are read as
                        // primitives with no isNull check, unlike almost every later column.
                        // placeId is read as an int, while category, manufacturer, division and
                        // person ids are read as long.
                        final int _tmpItemId = _cursor.getInt(0);
                        final long _tmpCategoryId = _cursor.getLong(1);
                        final long _tmpManufacturerId = _cursor.getLong(2);
                        final int _tmpPlaceId = _cursor.getInt(3);
                        final long _tmpDivisionId = _cursor.getLong(4);
                        final long _tmpPersonId = _cursor.getLong(5);
                        // tickToolId is a plain String kept as stored. It is a different column
                        // from toolId at index 52, which is parsed into a ToolId further on.
                        final String _tmpTickToolId = _cursor.isNull(6) ? null : _cursor.getString(6);
                        final Integer _tmpTickId;
                        if (_cursor.isNull(7)) {
                            _tmpTickId = null;
                        } else {
                            _tmpTickId = _cursor.getInt(7);
                        }
                        // tickAttached is stored as an integer and mapped in three ways: NULL
                        // stays a null Boolean, 0 becomes false, and any other value becomes true,
                        // so 1 and 2 both give true. isMissing, inGeofence, isCharged, the
                        // person's locationServicesEnabled and isCurrentAccount, and the
                        // instance's isBluetoothCapable follow the same pattern.
                        final Integer _tmp;
                        if (_cursor.isNull(8)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(8);
                        }
                        Boolean _tmpTickAttached;
                        if (_tmp == null) {
                            _tmpTickAttached = null;
                        } else {
                            _tmpTickAttached = _tmp != 0;
                        }
                        final String _tmpImageUrl = _cursor.isNull(9) ? null : _cursor.getString(9);
                        // Unlike tickAttached, isBluetoothCapable is a primitive boolean read with
                        // getInt and no isNull check. Only a stored 0 gives false, and a NULL in
                        // this column never becomes a null value.
                        final boolean _tmpIsBluetoothCapable;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(10);
                        _tmpIsBluetoothCapable = _tmp_2 != 0;
                        final String _tmpSerialNumber = _cursor.isNull(11) ? null : _cursor.getString(11);
                        final Integer _tmpSerialNumberId;
                        if (_cursor.isNull(12)) {
                            _tmpSerialNumberId = null;
                        } else {
                            _tmpSerialNumberId = _cursor.getInt(12);
                        }
                        // Dates are stored as numbers. The column is first read into a nullable
                        // Long, null when the column is NULL, and only then passed to
                        // DateConverter.toDate. The same Long-then-toDate pair recurs for every
                        // Date field of the item, person, place and tick.
                        final Long _tmp_4;
                        if (_cursor.isNull(13)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(13);
                        }
                        final Date _tmpDateAdded;
                        // The getClass() call only dereferences what getConverters returns,
                        // throwing NullPointerException if that is null. toDate is then called
                        // statically on DateConverter, not through the object. The same
                        // dereference-then-static-call pair precedes each converter use in this
                        // mapping.
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpDateAdded = DateConverter.toDate(_tmp_4);
                        final String _tmpModelNumber = _cursor.isNull(14) ? null : _cursor.getString(14);
                        final String _tmpItemDescription = _cursor.isNull(15) ? null : _cursor.getString(15);
                        final String _tmpBarcodeId = _cursor.isNull(16) ? null : _cursor.getString(16);
                        final String _tmpToolNumber = _cursor.isNull(17) ? null : _cursor.getString(17);
                        final String _tmpPurchaseLocation = _cursor.isNull(18) ? null : _cursor.getString(18);
                        final String _tmpOrderInformationImageUrl = _cursor.isNull(19) ? null : _cursor.getString(19);
                        final String _tmpItemizationImageUrl = _cursor.isNull(20) ? null : _cursor.getString(20);
                        // price is a nullable Double, so a NULL price stays null rather than
                        // becoming 0.0. Latitude, longitude, scan coordinates and the four rate
                        // columns use the same isNull-then-getDouble pattern.
                        final Double _tmpPrice;
                        if (_cursor.isNull(21)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(21);
                        }
                        // The raw product id is kept as a nullable Integer before conversion, so a
                        // NULL column reaches ProductIdConverter.toProductId as null rather than
                        // as 0.
                        final Integer _tmpProductId;
                        if (_cursor.isNull(22)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getInt(22);
                        }
                        final ProductId _tmpProductId_2;
                        // Same guard as for the date converter: getValueConverter's result is
                        // dereferenced once, and the conversion itself goes through the static
                        // ProductIdConverter.toProductId.
                        getValueConverter(InventoryItemDao.this).getClass();
                        _tmpProductId_2 = ProductIdConverter.toProductId(_tmpProductId);
                        final Long _tmp_7;
                        if (_cursor.isNull(23)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(23);
                        }
                        final Date _tmpDateModified;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpDateModified = DateConverter.toDate(_tmp_7);
                        final Long _tmp_8;
                        if (_cursor.isNull(24)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(24);
                        }
                        final Date _tmpDatePurchased;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpDatePurchased = DateConverter.toDate(_tmp_8);
                        // status is kept as the raw nullable Integer from column 25, with no
                        // conversion to another type here.
                        final Integer _tmpStatus;
                        if (_cursor.isNull(25)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getInt(25);
                        }
                        final Double _tmpLatitude;
                        if (_cursor.isNull(26)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getDouble(26);
                        }
                        final Double _tmpLongitude;
                        if (_cursor.isNull(27)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getDouble(27);
                        }
                        final Long _tmp_11;
                        if (_cursor.isNull(28)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(28);
                        }
                        final Date _tmpLastSeen;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpLastSeen = DateConverter.toDate(_tmp_11);
                        // isMissing goes through the same three-way NULL, zero and non-zero
                        // mapping as tickAttached, so an item never checked stays null instead of
                        // false.
                        final Integer _tmp_12;
                        if (_cursor.isNull(29)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(29);
                        }
                        final Boolean _tmpIsMissing;
                        if (_tmp_12 == null) {
                            _tmpIsMissing = null;
                        } else {
                            _tmpIsMissing = _tmp_12 != 0;
                        }
                        final Integer _tmpCoinCellStatus;
                        if (_cursor.isNull(30)) {
                            _tmpCoinCellStatus = null;
                        } else {
                            _tmpCoinCellStatus = _cursor.getInt(30);
                        }
                        final Long _tmp_14;
                        if (_cursor.isNull(31)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getLong(31);
                        }
                        final Date _tmpLastReported;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpLastReported = DateConverter.toDate(_tmp_14);
                        final Integer _tmpCoinCellAlert;
                        if (_cursor.isNull(32)) {
                            _tmpCoinCellAlert = null;
                        } else {
                            _tmpCoinCellAlert = _cursor.getInt(32);
                        }
                        final Long _tmp_16;
                        if (_cursor.isNull(33)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getLong(33);
                        }
                        final Date _tmpServiceDate;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpServiceDate = DateConverter.toDate(_tmp_16);
                        final Integer _tmpServiceAlertFrequency;
                        if (_cursor.isNull(34)) {
                            _tmpServiceAlertFrequency = null;
                        } else {
                            _tmpServiceAlertFrequency = _cursor.getInt(34);
                        }
                        // gpsAccuracy is a nullable Integer. It is passed to the result after
                        // serviceAlertFrequency and before barcodeId, which matches the
                        // constructor's order rather than the column order.
                        final Integer _tmpGpsAccuracy;
                        if (_cursor.isNull(35)) {
                            _tmpGpsAccuracy = null;
                        } else {
                            _tmpGpsAccuracy = _cursor.getInt(35);
                        }
                        final Long _tmp_19;
                        if (_cursor.isNull(36)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getLong(36);
                        }
                        final Date _tmpGeofenceStatusFirstSeen;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpGeofenceStatusFirstSeen = DateConverter.toDate(_tmp_19);
                        final Integer _tmp_20;
                        if (_cursor.isNull(37)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getInt(37);
                        }
                        final Boolean _tmpInGeofence;
                        if (_tmp_20 == null) {
                            _tmpInGeofence = null;
                        } else {
                            _tmpInGeofence = _tmp_20 != 0;
                        }
                        final Long _tmp_22;
                        if (_cursor.isNull(38)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getLong(38);
                        }
                        final Date _tmpLastScanned;
                        getConverters(InventoryItemDao.this).getClass();
                        _tmpLastScanned = DateConverter.toDate(_tmp_22);
                        final Double _tmpScanLatitude;
                        if (_cursor.isNull(39)) {
                            _tmpScanLatitude = null;
                        } else {
                            _tmpScanLatitude = _cursor.getDouble(39);
                        }
                        final Double _tmpScanLongitude;
                        if (_cursor.isNull(40)) {
                            _tmpScanLongitude = null;
                        } else {
                            _tmpScanLongitude = _cursor.getDouble(40);
                        }
                        final Integer _tmpScanQuality;
                        if (_cursor.isNull(41)) {
                            _tmpScanQuality = null;
                        } else {
                            _tmpScanQuality = _cursor.getInt(41);
                        }
                        // itemInstanceId (column 42) and tickItemInstanceId (column 44) are stored
                        // on the result as raw Long ids. They are also the two keys of the
                        // instance join, so the InventoryItemInstance built later may match either
                        // one.
                        final Long _tmpItemInstanceId;
                        if (_cursor.isNull(42)) {
                            _tmpItemInstanceId = null;
                        } else {
                            _tmpItemInstanceId = _cursor.getLong(42);
                        }
                        // tickSerialNumber belongs to the item's own columns at index 43. It is
                        // separate from the joined tick's serialNumber at index 127, and the two
                        // are not compared or merged here.
                        final String _tmpTickSerialNumber = _cursor.isNull(43) ? null : _cursor.getString(43);
                        final Long _tmpTickItemInstanceId;
                        if (_cursor.isNull(44)) {
                            _tmpTickItemInstanceId = null;
                        } else {
                            _tmpTickItemInstanceId = _cursor.getLong(44);
                        }
                        final Integer _tmpTickProductId;
                        if (_cursor.isNull(45)) {
                            _tmpTickProductId = null;
                        } else {
                            _tmpTickProductId = _cursor.getInt(45);
                        }
                        // Here the item's tickProductId from column 45 is converted, not the
                        // joined tick's product id at index 125. Both end up as separate ProductId
                        // values on the result, one directly and one inside the Tick.
                        final ProductId _tmpTickProductId_2;
                        getValueConverter(InventoryItemDao.this).getClass();
                        _tmpTickProductId_2 = ProductIdConverter.toProductId(_tmpTickProductId);
                        final Long _tmpKitId;
                        if (_cursor.isNull(46)) {
                            _tmpKitId = null;
                        } else {
                            _tmpKitId = _cursor.getLong(46);
                        }
                        // rentalRate and the daily, weekly and monthly rates are read
                        // independently as nullable Doubles from columns 47 to 50. None is derived
                        // from another here, so a stored daily rate with a NULL weekly rate leaves
                        // weekly as null.
                        final Double _tmpRentalRate;
                        if (_cursor.isNull(47)) {
                            _tmpRentalRate = null;
                        } else {
                            _tmpRentalRate = _cursor.getDouble(47);
                        }
                        final Double _tmpDailyRate;
                        if (_cursor.isNull(48)) {
                            _tmpDailyRate = null;
                        } else {
                            _tmpDailyRate = _cursor.getDouble(48);
                        }
                        final Double _tmpWeeklyRate;
                        if (_cursor.isNull(49)) {
                            _tmpWeeklyRate = null;
                        } else {
                            _tmpWeeklyRate = _cursor.getDouble(49);
                        }
                        final Double _tmpMonthlyRate;
                        if (_cursor.isNull(50)) {
                            _tmpMonthlyRate = null;
                        } else {
                            _tmpMonthlyRate = _cursor.getDouble(50);
                        }
                        // isCharged from column 51 uses the nullable three-way flag mapping, so
                        // NULL, 0 and for example 1 give null, false and true.
                        final Integer _tmp_47;
                        if (_cursor.isNull(51)) {
                            _tmp_47 = null;
                        } else {
                            _tmp_47 = _cursor.getInt(51);
                        }
                        final Boolean _tmpIsCharged;
                        if (_tmp_47 == null) {
                            _tmpIsCharged = null;
                        } else {
                            _tmpIsCharged = _tmp_47 != 0;
                        }
                        // Column 52 is read as a nullable String and parsed by Helpers.parseToolId
                        // into a ToolId. This is the only use of toolIdConverter.
                        final ToolId _tmpToolId;
                        final String _tmp_48;
                        if (_cursor.isNull(52)) {
                            _tmp_48 = null;
                        } else {
                            _tmp_48 = _cursor.getString(52);
                        }
                        // The outer class's toolIdConverter field is read directly here, not
                        // through a getter. getClass() throws NullPointerException if it is null
                        // before the static parse runs.
                        toolIdConverter.getClass();
                        _tmpToolId = Helpers.parseToolId(_tmp_48);
                        // The three URL columns 53 to 55 form one embedded value that is null only
                        // when all three are NULL. Otherwise it is built with whichever URLs are
                        // present. For example, small NULL, medium set and large NULL gives an
                        // ImageAlternates with only the medium URL, not a null object.
                        final ImageAlternates _tmpImageAlternates;
                        if (_cursor.isNull(53) && _cursor.isNull(54) && _cursor.isNull(55)) {
                            _tmpImageAlternates = null;
                        } else {
                            final String _tmpSmallUrl;
                            if (_cursor.isNull(53)) {
                                _tmpSmallUrl = null;
                            } else {
                                _tmpSmallUrl = _cursor.getString(53);
                            }
                            final String _tmpMediumUrl;
                            if (_cursor.isNull(54)) {
                                _tmpMediumUrl = null;
                            } else {
                                _tmpMediumUrl = _cursor.getString(54);
                            }
                            final String _tmpLargeUrl;
                            if (_cursor.isNull(55)) {
                                _tmpLargeUrl = null;
                            } else {
                                _tmpLargeUrl = _cursor.getString(55);
                            }
                            _tmpImageAlternates = new ImageAlternates(_tmpSmallUrl, _tmpMediumUrl, _tmpLargeUrl);
                        }
                        // The order-information URLs at 56 to 58 follow the same all-NULL rule as
                        // the main image set. They are separate from orderInformationImageUrl at
                        // column 19, which stays a plain String on the result.
                        final ImageAlternates _tmpOrderInformationImages;
                        if (_cursor.isNull(56) && _cursor.isNull(57) && _cursor.isNull(58)) {
                            _tmpOrderInformationImages = null;
                        } else {
                            final String _tmpOrderInfoSmallUrl;
                            if (_cursor.isNull(56)) {
                                _tmpOrderInfoSmallUrl = null;
                            } else {
                                _tmpOrderInfoSmallUrl = _cursor.getString(56);
                            }
                            final String _tmpOrderInfoMediumUrl;
                            if (_cursor.isNull(57)) {
                                _tmpOrderInfoMediumUrl = null;
                            } else {
                                _tmpOrderInfoMediumUrl = _cursor.getString(57);
                            }
                            final String _tmpOrderInfoLargeUrl;
                            if (_cursor.isNull(58)) {
                                _tmpOrderInfoLargeUrl = null;
                            } else {
                                _tmpOrderInfoLargeUrl = _cursor.getString(58);
                            }
                            _tmpOrderInformationImages = new ImageAlternates(_tmpOrderInfoSmallUrl, _tmpOrderInfoMediumUrl, _tmpOrderInfoLargeUrl);
                        }
                        // Itemization URLs at 59 to 61 follow the same rule. itemizationImageUrl
                        // at column 20 is kept as its own String field beside this group.
                        final ImageAlternates _tmpItemizationImages;
                        if (_cursor.isNull(59) && _cursor.isNull(60) && _cursor.isNull(61)) {
                            _tmpItemizationImages = null;
                        } else {
                            final String _tmpItemizationSmallUrl;
                            if (_cursor.isNull(59)) {
                                _tmpItemizationSmallUrl = null;
                            } else {
                                _tmpItemizationSmallUrl = _cursor.getString(59);
                            }
                            final String _tmpItemizationMediumUrl;
                            if (_cursor.isNull(60)) {
                                _tmpItemizationMediumUrl = null;
                            } else {
                                _tmpItemizationMediumUrl = _cursor.getString(60);
                            }
                            final String _tmpItemizationLargeUrl;
                            if (_cursor.isNull(61)) {
                                _tmpItemizationLargeUrl = null;
                            } else {
                                _tmpItemizationLargeUrl = _cursor.getString(61);
                            }
                            _tmpItemizationImages = new ImageAlternates(_tmpItemizationSmallUrl, _tmpItemizationMediumUrl, _tmpItemizationLargeUrl);
                        }
                        // The cycle group spans columns 62 to 66 and becomes null only when all
                        // five are NULL. lastSync is read as a String and is not passed through
                        // DateConverter. The four cycle counts are nullable Integers, so one
                        // stored count is enough to build the object with the other values left
                        // null.
                        final CycleInformation _tmpCycleInformation;
                        if (_cursor.isNull(62) && _cursor.isNull(63) && _cursor.isNull(64) && _cursor.isNull(65) && _cursor.isNull(66)) {
                            _tmpCycleInformation = null;
                        } else {
                            final String _tmpLastSync;
                            if (_cursor.isNull(62)) {
                                _tmpLastSync = null;
                            } else {
                                _tmpLastSync = _cursor.getString(62);
                            }
                            final Integer _tmpCyclesSinceLastService;
                            if (_cursor.isNull(63)) {
                                _tmpCyclesSinceLastService = null;
                            } else {
                                _tmpCyclesSinceLastService = _cursor.getInt(63);
                            }
                            final Integer _tmpCyclesServiceAlert;
                            if (_cursor.isNull(64)) {
                                _tmpCyclesServiceAlert = null;
                            } else {
                                _tmpCyclesServiceAlert = _cursor.getInt(64);
                            }
                            final Integer _tmpTotalCycles;
                            if (_cursor.isNull(65)) {
                                _tmpTotalCycles = null;
                            } else {
                                _tmpTotalCycles = _cursor.getInt(65);
                            }
                            final Integer _tmpCyclesUntilNextService;
                            if (_cursor.isNull(66)) {
                                _tmpCyclesUntilNextService = null;
                            } else {
                                _tmpCyclesUntilNextService = _cursor.getInt(66);
                            }
                            _tmpCycleInformation = new CycleInformation(_tmpLastSync, _tmpCyclesSinceLastService, _tmpCyclesServiceAlert, _tmpTotalCycles, _tmpCyclesUntilNextService);
                        }
                        // When the LEFT JOIN finds no Category row, columns 67 to 69 are all NULL
                        // and _tmpCategory stays null. Otherwise the id at 67 is read with getLong
                        // and no isNull check. The parent category id is a nullable Long, so a
                        // top-level category keeps null there.
                        final CategoryRow _tmpCategory;
                        if (_cursor.isNull(67) && _cursor.isNull(68) && _cursor.isNull(69)) {
                            _tmpCategory = null;
                        } else {
                            final long _tmpCategoryId2;
                            _tmpCategoryId2 = _cursor.getLong(67);
                            final String _tmpCategoryName;
                            if (_cursor.isNull(68)) {
                                _tmpCategoryName = null;
                            } else {
                                _tmpCategoryName = _cursor.getString(68);
                            }
                            final Long _tmpParentCategoryId;
                            if (_cursor.isNull(69)) {
                                _tmpParentCategoryId = null;
                            } else {
                                _tmpParentCategoryId = _cursor.getLong(69);
                            }
                            // CategoryRow takes the parent id before the name, the reverse of
                            // their column order at 68 and 69, so this call must be checked if
                            // either side changes.
                            _tmpCategory = new CategoryRow(_tmpCategoryId2, _tmpParentCategoryId, _tmpCategoryName);
                        }
                        // The division group has only two columns, 70 and 71. A division row with
                        // a NULL name still builds a DivisionEntity, because its id column alone
                        // is enough to fail the all-NULL test.
                        final DivisionEntity _tmpDivision;
                        if (_cursor.isNull(70) && _cursor.isNull(71)) {
                            _tmpDivision = null;
                        } else {
                            final long _tmpDivisionId2;
                            _tmpDivisionId2 = _cursor.getLong(70);
                            final String _tmpDivisionName;
                            if (_cursor.isNull(71)) {
                                _tmpDivisionName = null;
                            } else {
                                _tmpDivisionName = _cursor.getString(71);
                            }
                            _tmpDivision = new DivisionEntity(_tmpDivisionId2, _tmpDivisionName);
                        }
                        // Manufacturer spans columns 72 to 74. isPrimary at index 74 is a
                        // primitive boolean read without an isNull check, so only a stored 0 gives
                        // false.
                        final Manufacturer _tmpManufacturer_1;
                        if (_cursor.isNull(72) && _cursor.isNull(73) && _cursor.isNull(74)) {
                            _tmpManufacturer_1 = null;
                        } else {
                            final long _tmpManufacturerId2;
                            _tmpManufacturerId2 = _cursor.getLong(72);
                            final String _tmpManufacturerName;
                            if (_cursor.isNull(73)) {
                                _tmpManufacturerName = null;
                            } else {
                                _tmpManufacturerName = _cursor.getString(73);
                            }
                            final boolean _tmpIsPrimary;
                            final int _tmp_65;
                            _tmp_65 = _cursor.getInt(74);
                            _tmpIsPrimary = _tmp_65 != 0;
                            _tmpManufacturer_1 = new Manufacturer(_tmpManufacturerId2, _tmpManufacturerName, _tmpIsPrimary);
                        }
                        // The person group is the twenty columns 75 to 94 and becomes null only
                        // when every one is NULL, which is the case when the LEFT JOIN finds no
                        // person for personId. A single non-NULL column, such as email, builds a
                        // PersonImpl with the rest left null.
                        final PersonImpl _tmpPerson;
                        if (_cursor.isNull(75) && _cursor.isNull(76) && _cursor.isNull(77) && _cursor.isNull(78) && _cursor.isNull(79) && _cursor.isNull(80) && _cursor.isNull(81) && _cursor.isNull(82) && _cursor.isNull(83) && _cursor.isNull(84) && _cursor.isNull(85) && _cursor.isNull(86) && _cursor.isNull(87) && _cursor.isNull(88) && _cursor.isNull(89) && _cursor.isNull(90) && _cursor.isNull(91) && _cursor.isNull(92) && _cursor.isNull(93) && _cursor.isNull(94)) {
                            _tmpPerson = null;
                        } else {
                            final long _tmpPersonId2;
                            // The person's id is read as a primitive long. It comes from the
                            // joined row, not from the item's personId column 5, although the join
                            // condition makes the two equal whenever a row matched.
                            _tmpPersonId2 = _cursor.getLong(75);
                            final String _tmpPersonName;
                            if (_cursor.isNull(76)) {
                                _tmpPersonName = null;
                            } else {
                                _tmpPersonName = _cursor.getString(76);
                            }
                            final String _tmpFirstName;
                            if (_cursor.isNull(77)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = _cursor.getString(77);
                            }
                            final String _tmpLastName;
                            if (_cursor.isNull(78)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = _cursor.getString(78);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(79)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(79);
                            }
                            final String _tmpPhone;
                            if (_cursor.isNull(80)) {
                                _tmpPhone = null;
                            } else {
                                _tmpPhone = _cursor.getString(80);
                            }
                            final Long _tmpDivisionId3;
                            if (_cursor.isNull(81)) {
                                _tmpDivisionId3 = null;
                            } else {
                                _tmpDivisionId3 = _cursor.getLong(81);
                            }
                            final String _tmpImageUrl_2;
                            if (_cursor.isNull(82)) {
                                _tmpImageUrl_2 = null;
                            } else {
                                _tmpImageUrl_2 = _cursor.getString(82);
                            }
                            final Long _tmp_72;
                            if (_cursor.isNull(83)) {
                                _tmp_72 = null;
                            } else {
                                _tmp_72 = _cursor.getLong(83);
                            }
                            // createdOn, invitationExpires, inviteStatusChanged and lastUsedApp
                            // each use the nullable Long then DateConverter.toDate pair, so each
                            // may be null independently of the others.
                            final Date _tmpCreatedOn;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpCreatedOn = DateConverter.toDate(_tmp_72);
                            final String _tmpEmployeeId;
                            if (_cursor.isNull(84)) {
                                _tmpEmployeeId = null;
                            } else {
                                _tmpEmployeeId = _cursor.getString(84);
                            }
                            final Long _tmp_74;
                            if (_cursor.isNull(85)) {
                                _tmp_74 = null;
                            } else {
                                _tmp_74 = _cursor.getLong(85);
                            }
                            final Date _tmpInvitationExpires;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpInvitationExpires = DateConverter.toDate(_tmp_74);
                            final Long _tmp_76;
                            if (_cursor.isNull(86)) {
                                _tmp_76 = null;
                            } else {
                                _tmp_76 = _cursor.getLong(86);
                            }
                            final Date _tmpInviteStatusChanged;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpInviteStatusChanged = DateConverter.toDate(_tmp_76);
                            final Integer _tmpInviteStatus;
                            if (_cursor.isNull(87)) {
                                _tmpInviteStatus = null;
                            } else {
                                _tmpInviteStatus = _cursor.getInt(87);
                            }
                            final Long _tmpRoleId;
                            if (_cursor.isNull(88)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getLong(88);
                            }
                            final Long _tmp_80;
                            if (_cursor.isNull(89)) {
                                _tmp_80 = null;
                            } else {
                                _tmp_80 = _cursor.getLong(89);
                            }
                            final Date _tmpLastUsedApp;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpLastUsedApp = DateConverter.toDate(_tmp_80);
                            final Integer _tmp_82;
                            if (_cursor.isNull(90)) {
                                _tmp_82 = null;
                            } else {
                                _tmp_82 = _cursor.getInt(90);
                            }
                            final Boolean _tmpLocationServicesEnabled;
                            if (_tmp_82 == null) {
                                _tmpLocationServicesEnabled = null;
                            } else {
                                _tmpLocationServicesEnabled = _tmp_82 != 0;
                            }
                            // isActive and hasAccountUserId are primitive booleans read without
                            // isNull checks, unlike locationServicesEnabled and isCurrentAccount,
                            // which keep NULL as a null Boolean.
                            final boolean _tmpIsActive;
                            final int _tmp_84;
                            _tmp_84 = _cursor.getInt(91);
                            _tmpIsActive = _tmp_84 != 0;
                            final boolean _tmpHasAccountUserId;
                            final int _tmp_85;
                            _tmp_85 = _cursor.getInt(92);
                            _tmpHasAccountUserId = _tmp_85 != 0;
                            final Long _tmpOriginalRoleId;
                            if (_cursor.isNull(93)) {
                                _tmpOriginalRoleId = null;
                            } else {
                                _tmpOriginalRoleId = _cursor.getLong(93);
                            }
                            final Integer _tmp_87;
                            if (_cursor.isNull(94)) {
                                _tmp_87 = null;
                            } else {
                                _tmp_87 = _cursor.getInt(94);
                            }
                            final Boolean _tmpIsCurrentAccount;
                            if (_tmp_87 == null) {
                                _tmpIsCurrentAccount = null;
                            } else {
                                _tmpIsCurrentAccount = _tmp_87 != 0;
                            }
                            _tmpPerson = new PersonImpl(_tmpPersonId2, _tmpPersonName, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpPhone, _tmpDivisionId3, _tmpImageUrl_2, _tmpCreatedOn, _tmpEmployeeId, _tmpInvitationExpires, _tmpInviteStatusChanged, _tmpInviteStatus, _tmpRoleId, _tmpLastUsedApp, _tmpLocationServicesEnabled, _tmpIsActive, _tmpHasAccountUserId, _tmpOriginalRoleId, _tmpIsCurrentAccount);
                        }
                        // The place group is the twenty-eight columns 95 to 122. It follows the
                        // same all-NULL rule, so an item whose placeId matches no Place row gets a
                        // null place.
                        final PlaceImpl _tmpPlace;
                        if (_cursor.isNull(95) && _cursor.isNull(96) && _cursor.isNull(97) && _cursor.isNull(98) && _cursor.isNull(99) && _cursor.isNull(100) && _cursor.isNull(101) && _cursor.isNull(102) && _cursor.isNull(103) && _cursor.isNull(104) && _cursor.isNull(105) && _cursor.isNull(106) && _cursor.isNull(107) && _cursor.isNull(108) && _cursor.isNull(109) && _cursor.isNull(110) && _cursor.isNull(111) && _cursor.isNull(112) && _cursor.isNull(113) && _cursor.isNull(114) && _cursor.isNull(115) && _cursor.isNull(116) && _cursor.isNull(117) && _cursor.isNull(118) && _cursor.isNull(119) && _cursor.isNull(120) && _cursor.isNull(121) && _cursor.isNull(122)) {
                            _tmpPlace = null;
                        } else {
                            final int _tmpPlaceId2;
                            _tmpPlaceId2 = _cursor.getInt(95);
                            final Integer _tmpItemCount;
                            if (_cursor.isNull(96)) {
                                _tmpItemCount = null;
                            } else {
                                _tmpItemCount = _cursor.getInt(96);
                            }
                            final String _tmpPlaceName;
                            if (_cursor.isNull(97)) {
                                _tmpPlaceName = null;
                            } else {
                                _tmpPlaceName = _cursor.getString(97);
                            }
                            final String _tmpJobNumber;
                            if (_cursor.isNull(98)) {
                                _tmpJobNumber = null;
                            } else {
                                _tmpJobNumber = _cursor.getString(98);
                            }
                            final Long _tmp_96;
                            if (_cursor.isNull(99)) {
                                _tmp_96 = null;
                            } else {
                                _tmp_96 = _cursor.getLong(99);
                            }
                            final Date _tmpStartDate;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpStartDate = DateConverter.toDate(_tmp_96);
                            final Long _tmp_98;
                            if (_cursor.isNull(100)) {
                                _tmp_98 = null;
                            } else {
                                _tmp_98 = _cursor.getLong(100);
                            }
                            final Date _tmpEndDate;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpEndDate = DateConverter.toDate(_tmp_98);
                            // typeId at index 101 is a primitive int read with no isNull check,
                            // one of the few non-nullable place fields besides the id.
                            final int _tmpTypeId;
                            _tmpTypeId = _cursor.getInt(101);
                            final Double _tmpLatitude_2;
                            if (_cursor.isNull(102)) {
                                _tmpLatitude_2 = null;
                            } else {
                                _tmpLatitude_2 = _cursor.getDouble(102);
                            }
                            final Double _tmpLongitude_2;
                            if (_cursor.isNull(103)) {
                                _tmpLongitude_2 = null;
                            } else {
                                _tmpLongitude_2 = _cursor.getDouble(103);
                            }
                            final String _tmpLicensePlate;
                            if (_cursor.isNull(104)) {
                                _tmpLicensePlate = null;
                            } else {
                                _tmpLicensePlate = _cursor.getString(104);
                            }
                            final String _tmpVehicleMake;
                            if (_cursor.isNull(105)) {
                                _tmpVehicleMake = null;
                            } else {
                                _tmpVehicleMake = _cursor.getString(105);
                            }
                            final String _tmpVehicleModel;
                            if (_cursor.isNull(106)) {
                                _tmpVehicleModel = null;
                            } else {
                                _tmpVehicleModel = _cursor.getString(106);
                            }
                            final Integer _tmpVehicleYear;
                            if (_cursor.isNull(107)) {
                                _tmpVehicleYear = null;
                            } else {
                                _tmpVehicleYear = _cursor.getInt(107);
                            }
                            final String _tmpAddress;
                            if (_cursor.isNull(108)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = _cursor.getString(108);
                            }
                            final String _tmpAddressLine;
                            if (_cursor.isNull(109)) {
                                _tmpAddressLine = null;
                            } else {
                                _tmpAddressLine = _cursor.getString(109);
                            }
                            final String _tmpCityStateZip;
                            if (_cursor.isNull(110)) {
                                _tmpCityStateZip = null;
                            } else {
                                _tmpCityStateZip = _cursor.getString(110);
                            }
                            final String _tmpImageUrl_3;
                            if (_cursor.isNull(111)) {
                                _tmpImageUrl_3 = null;
                            } else {
                                _tmpImageUrl_3 = _cursor.getString(111);
                            }
                            final String _tmpPhoneNumber;
                            if (_cursor.isNull(112)) {
                                _tmpPhoneNumber = null;
                            } else {
                                _tmpPhoneNumber = _cursor.getString(112);
                            }
                            final Long _tmpDivisionId4;
                            if (_cursor.isNull(113)) {
                                _tmpDivisionId4 = null;
                            } else {
                                _tmpDivisionId4 = _cursor.getLong(113);
                            }
                            // The people count and the missing, not-seen, needs-service,
                            // needs-action and outside-geofence counts are stored values read as
                            // nullable Integers. None of them is counted or recomputed by this
                            // query.
                            final Integer _tmpPeopleCount;
                            if (_cursor.isNull(114)) {
                                _tmpPeopleCount = null;
                            } else {
                                _tmpPeopleCount = _cursor.getInt(114);
                            }
                            final Integer _tmpMissingToolCount;
                            if (_cursor.isNull(115)) {
                                _tmpMissingToolCount = null;
                            } else {
                                _tmpMissingToolCount = _cursor.getInt(115);
                            }
                            final Integer _tmpNotSeenInFiveDaysToolCount;
                            if (_cursor.isNull(116)) {
                                _tmpNotSeenInFiveDaysToolCount = null;
                            } else {
                                _tmpNotSeenInFiveDaysToolCount = _cursor.getInt(116);
                            }
                            final Integer _tmpNeedsServiceToolCount;
                            if (_cursor.isNull(117)) {
                                _tmpNeedsServiceToolCount = null;
                            } else {
                                _tmpNeedsServiceToolCount = _cursor.getInt(117);
                            }
                            final Integer _tmpNeedsActionToolCount;
                            if (_cursor.isNull(118)) {
                                _tmpNeedsActionToolCount = null;
                            } else {
                                _tmpNeedsActionToolCount = _cursor.getInt(118);
                            }
                            final Integer _tmpSeenOutsideGeofenceCount;
                            if (_cursor.isNull(119)) {
                                _tmpSeenOutsideGeofenceCount = null;
                            } else {
                                _tmpSeenOutsideGeofenceCount = _cursor.getInt(119);
                            }
                            final String _tmp_120;
                            if (_cursor.isNull(120)) {
                                _tmp_120 = null;
                            } else {
                                _tmp_120 = _cursor.getString(120);
                            }
                            // Column 120 stores the place's person ids as a single String.
                            // DateConverter.toList turns it into the raw List passed to PlaceImpl,
                            // and no element type is declared at this point.
                            final List _tmpPersonIds;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpPersonIds = DateConverter.toList(_tmp_120);
                            final String _tmp_121;
                            if (_cursor.isNull(121)) {
                                _tmp_121 = null;
                            } else {
                                _tmp_121 = _cursor.getString(121);
                            }
                            // The geofence is stored as a String in column 121 and parsed by
                            // ModelConverters.parseGeofence. A NULL column reaches the parser as
                            // null.
                            final Geofence _tmpGeofence;
                            geofenceConverter.getClass();
                            _tmpGeofence = ModelConverters.parseGeofence(_tmp_121);
                            final Long _tmpRentalRateSheetId;
                            if (_cursor.isNull(122)) {
                                _tmpRentalRateSheetId = null;
                            } else {
                                _tmpRentalRateSheetId = _cursor.getLong(122);
                            }
                            // Arguments follow PlaceImpl's constructor order.
                            // _tmpSeenOutsideGeofenceCount (column 119) is passed before
                            // _tmpNeedsActionToolCount (column 118), the reverse of their column
                            // order, so any change to either side must be checked against that
                            // constructor.
                            _tmpPlace = new PlaceImpl(_tmpPlaceId2, _tmpItemCount, _tmpPlaceName, _tmpJobNumber, _tmpStartDate, _tmpEndDate, _tmpTypeId, _tmpLatitude_2, _tmpLongitude_2, _tmpLicensePlate, _tmpVehicleMake, _tmpVehicleModel, _tmpVehicleYear, _tmpAddress, _tmpAddressLine, _tmpCityStateZip, _tmpImageUrl_3, _tmpPhoneNumber, _tmpDivisionId4, _tmpPeopleCount, _tmpMissingToolCount, _tmpNotSeenInFiveDaysToolCount, _tmpNeedsServiceToolCount, _tmpSeenOutsideGeofenceCount, _tmpNeedsActionToolCount, _tmpPersonIds, _tmpGeofence, _tmpRentalRateSheetId);
                        }
                        // The tick group is the eleven columns 123 to 133, null only when the
                        // item's tickId matched no Tick row. The tick's id and serialNumberId are
                        // primitive ints read without isNull checks.
                        final Tick _tmpTick;
                        if (_cursor.isNull(123) && _cursor.isNull(124) && _cursor.isNull(125) && _cursor.isNull(126) && _cursor.isNull(127) && _cursor.isNull(128) && _cursor.isNull(129) && _cursor.isNull(130) && _cursor.isNull(131) && _cursor.isNull(132) && _cursor.isNull(133)) {
                            _tmpTick = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(123);
                            final Mpbid _tmpMpbid;
                            final String _tmp_124;
                            if (_cursor.isNull(124)) {
                                _tmp_124 = null;
                            } else {
                                _tmp_124 = _cursor.getString(124);
                            }
                            // The raw mpbid String from column 124 is passed to U_2.e after
                            // mpbidConverter is dereferenced, and the Mpbid it returns goes into
                            // the Tick.
                            mpbidConverter.getClass();
                            _tmpMpbid = U_2.e(_tmp_124);
                            final ProductId _tmpProductId_3;
                            final Integer _tmpProductId_4;
                            if (_cursor.isNull(125)) {
                                _tmpProductId_4 = null;
                            } else {
                                _tmpProductId_4 = _cursor.getInt(125);
                            }
                            getValueConverter(InventoryItemDao.this).getClass();
                            _tmpProductId_3 = ProductIdConverter.toProductId(_tmpProductId_4);
                            final int _tmpSerialNumberId_2;
                            _tmpSerialNumberId_2 = _cursor.getInt(126);
                            final String _tmpSerialNumber_2;
                            if (_cursor.isNull(127)) {
                                _tmpSerialNumber_2 = null;
                            } else {
                                _tmpSerialNumber_2 = _cursor.getString(127);
                            }
                            final Integer _tmpCoinCellStatus_3;
                            if (_cursor.isNull(128)) {
                                _tmpCoinCellStatus_3 = null;
                            } else {
                                _tmpCoinCellStatus_3 = _cursor.getInt(128);
                            }
                            final Double _tmpLatitude_3;
                            if (_cursor.isNull(129)) {
                                _tmpLatitude_3 = null;
                            } else {
                                _tmpLatitude_3 = _cursor.getDouble(129);
                            }
                            final Double _tmpLongitude_3;
                            if (_cursor.isNull(130)) {
                                _tmpLongitude_3 = null;
                            } else {
                                _tmpLongitude_3 = _cursor.getDouble(130);
                            }
                            final Long _tmp_138;
                            if (_cursor.isNull(131)) {
                                _tmp_138 = null;
                            } else {
                                _tmp_138 = _cursor.getLong(131);
                            }
                            // The tick's lastSeen, lastReported and attachedOn are separate from
                            // the item's own lastSeen and lastReported at columns 28 and 31. Both
                            // sets are kept, each converted through DateConverter.toDate.
                            final Date _tmpLastSeen_2;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpLastSeen_2 = DateConverter.toDate(_tmp_138);
                            final Long _tmp_140;
                            if (_cursor.isNull(132)) {
                                _tmp_140 = null;
                            } else {
                                _tmp_140 = _cursor.getLong(132);
                            }
                            final Date _tmpLastReported_2;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpLastReported_2 = DateConverter.toDate(_tmp_140);
                            final Long _tmp_142;
                            if (_cursor.isNull(133)) {
                                _tmp_142 = null;
                            } else {
                                _tmp_142 = _cursor.getLong(133);
                            }
                            final Date _tmpAttachedOn;
                            getConverters(InventoryItemDao.this).getClass();
                            _tmpAttachedOn = DateConverter.toDate(_tmp_142);
                            _tmpTick = new Tick(_tmpId, _tmpMpbid, _tmpProductId_3, _tmpSerialNumberId_2, _tmpSerialNumber_2, _tmpCoinCellStatus_3, _tmpLatitude_3, _tmpLongitude_3, _tmpLastSeen_2, _tmpLastReported_2, _tmpAttachedOn);
                        }
                        // The instance group is the fourteen columns 134 to 147. Unlike the other
                        // joined groups, its id is read as a nullable Long. Because the join may
                        // match either instance id, this object can describe the item's own
                        // instance or the tick's instance.
                        final InventoryItemInstance _tmpItemInstance;
                        if (_cursor.isNull(134) && _cursor.isNull(135) && _cursor.isNull(136) && _cursor.isNull(137) && _cursor.isNull(138) && _cursor.isNull(139) && _cursor.isNull(140) && _cursor.isNull(141) && _cursor.isNull(142) && _cursor.isNull(143) && _cursor.isNull(144) && _cursor.isNull(145) && _cursor.isNull(146) && _cursor.isNull(147)) {
                            _tmpItemInstance = null;
                        } else {
                            final Long _tmpItemInstanceId_3;
                            if (_cursor.isNull(134)) {
                                _tmpItemInstanceId_3 = null;
                            } else {
                                _tmpItemInstanceId_3 = _cursor.getLong(134);
                            }
                            final Integer _tmp_152;
                            if (_cursor.isNull(135)) {
                                _tmp_152 = null;
                            } else {
                                _tmp_152 = _cursor.getInt(135);
                            }
                            final Boolean _tmpIsBluetoothCapable_5;
                            if (_tmp_152 == null) {
                                _tmpIsBluetoothCapable_5 = null;
                            } else {
                                _tmpIsBluetoothCapable_5 = _tmp_152 != 0;
                            }
                            final ProductId _tmpProductId_5;
                            final Integer _tmpProductId_6;
                            if (_cursor.isNull(136)) {
                                _tmpProductId_6 = null;
                            } else {
                                _tmpProductId_6 = _cursor.getInt(136);
                            }
                            getValueConverter(InventoryItemDao.this).getClass();
                            _tmpProductId_5 = ProductIdConverter.toProductId(_tmpProductId_6);
                            final String _tmpSerialNumber_3;
                            if (_cursor.isNull(137)) {
                                _tmpSerialNumber_3 = null;
                            } else {
                                _tmpSerialNumber_3 = _cursor.getString(137);
                            }
                            final Integer _tmpSerialNumberId_3;
                            if (_cursor.isNull(138)) {
                                _tmpSerialNumberId_3 = null;
                            } else {
                                _tmpSerialNumberId_3 = _cursor.getInt(138);
                            }
                            final Integer _tmpInstanceServiceAlert;
                            if (_cursor.isNull(139)) {
                                _tmpInstanceServiceAlert = null;
                            } else {
                                _tmpInstanceServiceAlert = _cursor.getInt(139);
                            }
                            final Integer _tmpInstanceCoinCellAlert;
                            if (_cursor.isNull(140)) {
                                _tmpInstanceCoinCellAlert = null;
                            } else {
                                _tmpInstanceCoinCellAlert = _cursor.getInt(140);
                            }
                            // The seven lock, security, visibility, ownership and tick flags at
                            // 141 to 147 are primitive booleans read with getInt and no isNull
                            // check, so only a stored 0 gives false.
                            final boolean _tmpShouldLock;
                            final int _tmp_158;
                            _tmp_158 = _cursor.getInt(141);
                            _tmpShouldLock = _tmp_158 != 0;
                            final boolean _tmpShouldUnlock;
                            final int _tmp_159;
                            _tmp_159 = _cursor.getInt(142);
                            _tmpShouldUnlock = _tmp_159 != 0;
                            final boolean _tmpIsLocked;
                            final int _tmp_160;
                            _tmp_160 = _cursor.getInt(143);
                            _tmpIsLocked = _tmp_160 != 0;
                            final boolean _tmpIsSecured;
                            final int _tmp_161;
                            _tmp_161 = _cursor.getInt(144);
                            _tmpIsSecured = _tmp_161 != 0;
                            final boolean _tmpHideTool;
                            final int _tmp_162;
                            _tmp_162 = _cursor.getInt(145);
                            _tmpHideTool = _tmp_162 != 0;
                            final boolean _tmpIsOwnable;
                            final int _tmp_163;
                            _tmp_163 = _cursor.getInt(146);
                            _tmpIsOwnable = _tmp_163 != 0;
                            final boolean _tmpIsTick;
                            final int _tmp_164;
                            _tmp_164 = _cursor.getInt(147);
                            _tmpIsTick = _tmp_164 != 0;
                            _tmpItemInstance = new InventoryItemInstance(_tmpItemInstanceId_3, _tmpIsBluetoothCapable_5, _tmpProductId_5, _tmpSerialNumber_3, _tmpSerialNumberId_3, _tmpInstanceServiceAlert, _tmpInstanceCoinCellAlert, _tmpShouldLock, _tmpShouldUnlock, _tmpIsLocked, _tmpIsSecured, _tmpHideTool, _tmpIsOwnable, _tmpIsTick);
                        }
                        // Arguments follow InventoryItemDetails' constructor order, not column
                        // order. The three image groups and the cycle information come right after
                        // the six ids, and barcodeId from column 16 is passed after gpsAccuracy.
                        // Joined objects that stayed null are passed as null, so a missing person,
                        // place or tick shows as a null field on the result.
                        _result = new InventoryItemDetails(_tmpItemId, _tmpCategoryId, _tmpManufacturerId, _tmpPlaceId, _tmpDivisionId, _tmpPersonId, _tmpImageAlternates, _tmpOrderInformationImages, _tmpItemizationImages, _tmpCycleInformation, _tmpTickToolId, _tmpTickId, _tmpTickAttached, _tmpImageUrl, _tmpIsBluetoothCapable, _tmpSerialNumber, _tmpSerialNumberId, _tmpDateAdded, _tmpModelNumber, _tmpItemDescription, _tmpToolNumber, _tmpPurchaseLocation, _tmpOrderInformationImageUrl, _tmpItemizationImageUrl, _tmpPrice, _tmpProductId_2, _tmpDateModified, _tmpDatePurchased, _tmpStatus, _tmpLatitude, _tmpLongitude, _tmpLastSeen, _tmpIsMissing, _tmpCoinCellStatus, _tmpLastReported, _tmpCoinCellAlert, _tmpServiceDate, _tmpServiceAlertFrequency, _tmpGpsAccuracy, _tmpBarcodeId, _tmpGeofenceStatusFirstSeen, _tmpInGeofence, _tmpLastScanned, _tmpScanLatitude, _tmpScanLongitude, _tmpScanQuality, _tmpCategory, _tmpManufacturer_1, _tmpPlace, _tmpDivision, _tmpPerson, _tmpTick, _tmpItemInstanceId, _tmpTickSerialNumber, _tmpTickItemInstanceId, _tmpTickProductId_2, _tmpItemInstance, _tmpKitId, _tmpRentalRate, _tmpDailyRate, _tmpWeeklyRate, _tmpMonthlyRate, _tmpIsCharged, _tmpToolId);
                    } else {
                        // No row matched itemId, so the Callable yields null. Callers must handle
                        // a null result for an unknown or deleted item.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor here covers every path out of the try block, including an
                    // exception thrown by a converter in the middle of mapping.
                    _cursor.close();
                    // The statement is released only after the cursor is closed, and it is never
                    // used again after this point.
                    _statement.release();
                }
            }
        }, continuation);
    }

}
