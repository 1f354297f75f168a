/*
 * Loads one inventory item together with its related records and turns the row into an
 * InventoryItemDetails. findItemDetails binds a product id and a serial number id into a query
 * that left-joins the item to its category, division, manufacturer, person, place, tick and
 * instance rows. It then passes a Callable, along with the caller's continuation, to l4_2.y4. The
 * Callable opens a cursor, maps the first row column by column into nested value objects using the
 * converter fields, and closes the cursor and query in a finally block. Every cursor index in the
 * mapping depends on the exact order of the SELECT list, so the SQL and the mapping must change
 * together.
 */
package app.inventory.dao;

import K4.l4_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import categories.CancellationSignalUtil;
import categories.CategoryRow;

import com.google.android.gms.internal.measurement.U_2;

import app.divisions.data.DivisionEntity;

import i2.z_2;

import instances.InventoryItemInstance;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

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

/**
 * The database handle and the converter fields shared by the row mapping. The conversions
 * themselves are called statically, so the instance fields are only touched by getClass() calls
 * that act as null checks.
 */
public final class InventoryItemDao extends BaseDao {
    /**
     * This field is public and not final, and the constructor does not assign it. The mapping code
     * reaches the date converter through the static accessor getDateConverter rather than reading
     * this field directly.
     */
    public converters.DateConverter dateConverter;
    /**
     * The same handle is given to l4_2.y4 together with the Callable, and to m2.b_2.b when the
     * cursor is opened inside it.
     */
    public final i2.u_2 __db;
    public final Adapter __adapter;
    /**
     * Only its getClass() call at the start of findItemDetails touches this instance.
     * fromProductId is invoked statically on the class.
     */
    public final converters.ProductIdConverter productIdConverter = new converters.ProductIdConverter();
    /**
     * Used for column 52 (toolId), whose stored string becomes a ToolId through the static
     * Helpers.toToolId.
     */
    public final app.util.Helpers toolIdConverter = new app.util.Helpers();
    /**
     * Used for column 121 (place_geofence), whose stored string becomes a Geofence through the
     * static ModelConverters.toGeofence.
     */
    public final app.common.text.ModelConverters geofenceConverter = new app.common.text.ModelConverters();
    /**
     * Used in the tick mapping, where column 124 (tick_mpbid) is passed to U_2.e to obtain an
     * Mpbid.
     */
    public final U_2 mpbidConverter = new U_2();

    /**
     * Stores both arguments exactly as given, with no null checks. The converter fields are built
     * by their own initialisers.
     */
    public InventoryItemDao(i2.u_2 __db, Adapter __adapter) {
        this.__db = __db;
        this.__adapter = __adapter;
    }

    /**
     * A row matches when either the item's own productId or the joined instance's
     * itemInstance_productId equals the argument, and either serialNumberId or
     * itemInstance_serialNumberId equals serialNumberId. The two tests are independent. For
     * example, an item with productId 7 and no serial of its own matches (7, 42) if its instance
     * row has serial number id 42. The result comes from l4_2.y4, and the Callable yields null
     * when no row matches.
     */
    @Override
    public final Object findItemDetails(ProductId productId, int serialNumberId, Q9.d_2<? super InventoryItemDetails> continuation) {
        TreeMap<Integer, z_2> queryPool = z_2.F1;
        // The SQL has four ? placeholders: productId, then the instance product id, then
        // serialNumberId, then the instance serial number id. The first argument, 4, equals that
        // count. The inner SELECT * uses LEFT JOINs, so an item with no category, person, place or
        // other match is still returned, with NULLs in that group's columns. The outer list fixes
        // 148 columns in the order the cursor indexes below rely on.
        final z_2 query = z_2.a_2.a(4, "SELECT `itemId`, `categoryId`, `manufacturerId`, `placeId`, `divisionId`, `personId`, `tickToolId`, `tickId`, `tickAttached`, `imageUrl`, `isBluetoothCapable`, `serialNumber`, `serialNumberId`, `dateAdded`, `modelNumber`, `itemDescription`, `barcodeId`, `toolNumber`, `purchaseLocation`, `orderInformationImageUrl`, `itemizationImageUrl`, `price`, `productId`, `dateModified`, `datePurchased`, `status`, `latitude`, `longitude`, `lastSeen`, `isMissing`, `coinCellStatus`, `lastReported`, `coinCellAlert`, `serviceDate`, `serviceAlertFrequency`, `gpsAccuracy`, `geofenceStatusFirstSeen`, `inGeofence`, `lastScanned`, `scanLatitude`, `scanLongitude`, `scanQuality`, `itemInstanceId`, `tickSerialNumber`, `tickItemInstanceId`, `tickProductId`, `kitId`, `rentalRate`, `dailyRate`, `weeklyRate`, `monthlyRate`, `isCharged`, `toolId`, `smallUrl`, `mediumUrl`, `largeUrl`, `orderInfosmallUrl`, `orderInfomediumUrl`, `orderInfolargeUrl`, `itemizationsmallUrl`, `itemizationmediumUrl`, `itemizationlargeUrl`, `lastSync`, `cyclesSinceLastService`, `cyclesServiceAlert`, `totalCycles`, `cyclesUntilNextService`, `category_categoryId`, `category_categoryName`, `category_parentCategoryId`, `division_divisionId`, `division_divisionName`, `manufacturer_manufacturerId`, `manufacturer_manufacturerName`, `manufacturer_isPrimary`, `person_personId`, `person_personName`, `person_firstName`, `person_lastName`, `person_email`, `person_phone`, `person_divisionId`, `person_imageUrl`, `person_createdOn`, `person_employeeId`, `person_invitationExpires`, `person_inviteStatusChanged`, `person_inviteStatus`, `person_roleId`, `person_lastUsedApp`, `person_locationServicesEnabled`, `person_isActive`, `person_hasAccountUserId`, `person_originalRoleId`, `person_isCurrentAccount`, `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId`, `tick_id`, `tick_mpbid`, `tick_productId`, `tick_serialNumberId`, `tick_serialNumber`, `tick_coinCellStatus`, `tick_latitude`, `tick_longitude`, `tick_lastSeen`, `tick_lastReported`, `tick_attachedOn`, `itemInstance_id`, `itemInstance_isBluetoothCapable`, `itemInstance_productId`, `itemInstance_serialNumber`, `itemInstance_serialNumberId`, `itemInstance_instanceServiceAlert`, `itemInstance_instanceCoinCellAlert`, `itemInstance_shouldLock`, `itemInstance_shouldUnlock`, `itemInstance_isLocked`, `itemInstance_isSecured`, `itemInstance_hideTool`, `itemInstance_isOwnable`, `itemInstance_isTick` FROM (\n        SELECT *\n        FROM InventoryItem\n        LEFT JOIN Category ON InventoryItem.categoryId = Category.category_categoryId\n        LEFT JOIN Division ON InventoryItem.divisionId = Division.division_divisionId\n        LEFT JOIN Manufacturer ON InventoryItem.manufacturerId = Manufacturer.manufacturer_manufacturerId\n        LEFT JOIN Person ON InventoryItem.personId = Person.person_personId\n        LEFT JOIN Place ON InventoryItem.placeId = Place.place_placeId\n        LEFT JOIN Tick ON InventoryItem.tickId = Tick.tick_id\n        LEFT JOIN InventoryItemInstance AS Instance ON Instance.itemInstance_id = InventoryItem.itemInstanceId\n        WHERE (productId = ? OR Instance.itemInstance_productId = ?) AND (serialNumberId = ? OR Instance.itemInstance_serialNumberId = ?)\n    )");
        // The result of getClass() is discarded. Its only effect is to throw NullPointerException
        // if productIdConverter is null, because the conversion that follows is static.
        this.productIdConverter.getClass();
        // A null result from the conversion, for example when productId itself converts to no
        // value, sends position 1 down the S0 branch instead of the F0 branch.
        Integer boundProductId = converters.ProductIdConverter.fromProductId(productId);
        if (boundProductId == null) {
            query.S0(1);
        } else {
            query.F0(1, boundProductId.intValue());
        }
        // Position 2 is the itemInstance_productId placeholder. It takes the same product id, so
        // the conversion is repeated on the same input and always takes the same branch as
        // position 1.
        Integer boundProductId2 = converters.ProductIdConverter.fromProductId(productId);
        if (boundProductId2 == null) {
            query.S0(2);
        } else {
            query.F0(2, boundProductId2.intValue());
        }
        // The int serial number id is widened to long unchanged, so 0 and negative ids are bound
        // exactly as given. No sign or range check is made.
        long boundSerialNumberId = serialNumberId;
        // Position 3 is the item's own serialNumberId placeholder.
        query.F0(3, boundSerialNumberId);
        // Position 4, the itemInstance_serialNumberId placeholder, and the same serial number
        // value are handed with the query to CancellationSignalUtil.create. The returned signal is
        // passed on to l4_2.y4.
        CancellationSignal cancellationSignal = CancellationSignalUtil.create(query, 4, boundSerialNumberId);
        // The Callable captures the final query, so every call to findItemDetails builds and uses
        // its own query object.
        return l4_2.y4(this.__db, cancellationSignal, new Callable<InventoryItemDetails>() {
            @Override
            public final InventoryItemDetails call() throws Exception {
                InventoryItemDetails inventoryItemDetails;
                // The cursor is opened before the try, and every path through the try closes it in
                // the finally block.
                Cursor cursor = m2.b_2.b(InventoryItemDao.this.__db, query);
                try {
                    // Only the first row is read. Any further matching rows are ignored, and an
                    // empty result makes the method yield null.
                    if (cursor.moveToFirst()) {
                        // Index groups follow the SELECT list: 0–66 are item columns, 67–69
                        // category, 70–71 division, 72–74 manufacturer, 75–94 person, 95–122
                        // place, 123–133 tick and 134–147 instance. Inserting a column anywhere in
                        // the SQL shifts every index after it.
                        int itemId = cursor.getInt(0);
                        long categoryId = cursor.getLong(1);
                        long manufacturerId = cursor.getLong(2);
                        int placeId = cursor.getInt(3);
                        long divisionId = cursor.getLong(4);
                        long personId = cursor.getLong(5);
                        // For each nullable column, isNull is checked before the getter is called,
                        // so an SQL NULL becomes a Java null rather than the getter's primitive
                        // result.
                        String tickToolId = cursor.isNull(6) ? null : cursor.getString(6);
                        Integer tickId = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                        Integer tickAttachedValue = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
                        // Flags are stored as integers and any nonzero value means true. So 1 and
                        // 2 both give TRUE, 0 gives FALSE, and NULL stays null.
                        Boolean tickAttached = tickAttachedValue == null ? null : Boolean.valueOf(tickAttachedValue.intValue() != 0);
                        String imageUrl = cursor.isNull(9) ? null : cursor.getString(9);
                        // This column is read with no isNull check, so it always produces a
                        // primitive boolean.
                        boolean isBluetoothCapable = cursor.getInt(10) != 0;
                        String serialNumber = cursor.isNull(11) ? null : cursor.getString(11);
                        Integer itemSerialNumberId = cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12));
                        Long dateAddedValue = cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13));
                        // As with the product id converter, getClass() only acts as a null check
                        // on the value returned by getDateConverter. toDate is called statically.
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        // toDate receives the boxed Long, which may be null when the column is
                        // NULL.
                        Date dateAdded = converters.DateConverter.toDate(dateAddedValue);
                        String modelNumber = cursor.isNull(14) ? null : cursor.getString(14);
                        String itemDescription = cursor.isNull(15) ? null : cursor.getString(15);
                        String barcodeId = cursor.isNull(16) ? null : cursor.getString(16);
                        String toolNumber = cursor.isNull(17) ? null : cursor.getString(17);
                        String purchaseLocation = cursor.isNull(18) ? null : cursor.getString(18);
                        String orderInformationImageUrl = cursor.isNull(19) ? null : cursor.getString(19);
                        String itemizationImageUrl = cursor.isNull(20) ? null : cursor.getString(20);
                        Double price = cursor.isNull(21) ? null : Double.valueOf(cursor.getDouble(21));
                        // The item's own product id column is read as a boxed Integer and
                        // converted to a ProductId. It is kept separately from the instance
                        // product id that the WHERE clause may have matched on.
                        Integer itemProductIdValue = cursor.isNull(22) ? null : Integer.valueOf(cursor.getInt(22));
                        InventoryItemDao.getValueConverter(InventoryItemDao.this).getClass();
                        ProductId itemProductId = converters.ProductIdConverter.toProductId(itemProductIdValue);
                        Long dateModifiedValue = cursor.isNull(23) ? null : Long.valueOf(cursor.getLong(23));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date dateModified = converters.DateConverter.toDate(dateModifiedValue);
                        Long datePurchasedValue = cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date datePurchased = converters.DateConverter.toDate(datePurchasedValue);
                        Integer status = cursor.isNull(25) ? null : Integer.valueOf(cursor.getInt(25));
                        Double latitude = cursor.isNull(26) ? null : Double.valueOf(cursor.getDouble(26));
                        Double longitude = cursor.isNull(27) ? null : Double.valueOf(cursor.getDouble(27));
                        Long lastSeenValue = cursor.isNull(28) ? null : Long.valueOf(cursor.getLong(28));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date lastSeen = converters.DateConverter.toDate(lastSeenValue);
                        Integer isMissingValue = cursor.isNull(29) ? null : Integer.valueOf(cursor.getInt(29));
                        Boolean isMissing = isMissingValue == null ? null : Boolean.valueOf(isMissingValue.intValue() != 0);
                        Integer coinCellStatus = cursor.isNull(30) ? null : Integer.valueOf(cursor.getInt(30));
                        Long lastReportedValue = cursor.isNull(31) ? null : Long.valueOf(cursor.getLong(31));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date lastReported = converters.DateConverter.toDate(lastReportedValue);
                        Integer coinCellAlert = cursor.isNull(32) ? null : Integer.valueOf(cursor.getInt(32));
                        Long serviceDateValue = cursor.isNull(33) ? null : Long.valueOf(cursor.getLong(33));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date serviceDate = converters.DateConverter.toDate(serviceDateValue);
                        Integer serviceAlertFrequency = cursor.isNull(34) ? null : Integer.valueOf(cursor.getInt(34));
                        Integer gpsAccuracy = cursor.isNull(35) ? null : Integer.valueOf(cursor.getInt(35));
                        Long geofenceStatusFirstSeenValue = cursor.isNull(36) ? null : Long.valueOf(cursor.getLong(36));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date geofenceStatusFirstSeen = converters.DateConverter.toDate(geofenceStatusFirstSeenValue);
                        Integer inGeofenceValue = cursor.isNull(37) ? null : Integer.valueOf(cursor.getInt(37));
                        Boolean inGeofence = inGeofenceValue == null ? null : Boolean.valueOf(inGeofenceValue.intValue() != 0);
                        Long lastScannedValue = cursor.isNull(38) ? null : Long.valueOf(cursor.getLong(38));
                        InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                        Date lastScanned = converters.DateConverter.toDate(lastScannedValue);
                        Double scanLatitude = cursor.isNull(39) ? null : Double.valueOf(cursor.getDouble(39));
                        Double scanLongitude = cursor.isNull(40) ? null : Double.valueOf(cursor.getDouble(40));
                        Integer scanQuality = cursor.isNull(41) ? null : Integer.valueOf(cursor.getInt(41));
                        // itemInstanceId is the raw foreign key joined against itemInstance_id. It
                        // is kept in the result alongside the nested instance object built from
                        // columns 134–147.
                        Long itemInstanceId = cursor.isNull(42) ? null : Long.valueOf(cursor.getLong(42));
                        String tickSerialNumber = cursor.isNull(43) ? null : cursor.getString(43);
                        Long tickItemInstanceId = cursor.isNull(44) ? null : Long.valueOf(cursor.getLong(44));
                        // The tick product id stored on the item row goes through the same
                        // Integer-to-ProductId conversion as column 22. It is separate from the
                        // joined Tick row's own product id in column 125.
                        Integer tickProductIdValue = cursor.isNull(45) ? null : Integer.valueOf(cursor.getInt(45));
                        InventoryItemDao.getValueConverter(InventoryItemDao.this).getClass();
                        ProductId tickProductId = converters.ProductIdConverter.toProductId(tickProductIdValue);
                        Long kitId = cursor.isNull(46) ? null : Long.valueOf(cursor.getLong(46));
                        Double rentalRate = cursor.isNull(47) ? null : Double.valueOf(cursor.getDouble(47));
                        Double dailyRate = cursor.isNull(48) ? null : Double.valueOf(cursor.getDouble(48));
                        Double weeklyRate = cursor.isNull(49) ? null : Double.valueOf(cursor.getDouble(49));
                        Double monthlyRate = cursor.isNull(50) ? null : Double.valueOf(cursor.getDouble(50));
                        Integer isChargedValue = cursor.isNull(51) ? null : Integer.valueOf(cursor.getInt(51));
                        Boolean isCharged = isChargedValue == null ? null : Boolean.valueOf(isChargedValue.intValue() != 0);
                        // The tool id is stored as a string and converted to a ToolId. A NULL
                        // column passes null into the conversion.
                        String toolIdValue = cursor.isNull(52) ? null : cursor.getString(52);
                        InventoryItemDao.this.toolIdConverter.getClass();
                        ToolId toolId = app.util.Helpers.toToolId(toolIdValue);
                        // The three image URL columns 53–55 form one ImageAlternates. It is null
                        // only when all three are NULL. If only the medium URL is set, for
                        // example, the object is still built, with null small and large entries.
                        ImageAlternates imageAlternates = (cursor.isNull(53) && cursor.isNull(54) && cursor.isNull(55)) ? null : new ImageAlternates(cursor.isNull(53) ? null : cursor.getString(53), cursor.isNull(54) ? null : cursor.getString(54), cursor.isNull(55) ? null : cursor.getString(55));
                        // The same all-NULL rule applies to the order information image URLs in
                        // columns 56–58.
                        ImageAlternates orderInfoAlternates = (cursor.isNull(56) && cursor.isNull(57) && cursor.isNull(58)) ? null : new ImageAlternates(cursor.isNull(56) ? null : cursor.getString(56), cursor.isNull(57) ? null : cursor.getString(57), cursor.isNull(58) ? null : cursor.getString(58));
                        // The same all-NULL rule applies to the itemization image URLs in columns
                        // 59–61.
                        ImageAlternates itemizationAlternates = (cursor.isNull(59) && cursor.isNull(60) && cursor.isNull(61)) ? null : new ImageAlternates(cursor.isNull(59) ? null : cursor.getString(59), cursor.isNull(60) ? null : cursor.getString(60), cursor.isNull(61) ? null : cursor.getString(61));
                        // Columns 62–66 form CycleInformation: the lastSync string first, then the
                        // four cycle counts as boxed Integers. The object is null only when all
                        // five columns are NULL.
                        CycleInformation cycleInformation = (cursor.isNull(62) && cursor.isNull(63) && cursor.isNull(64) && cursor.isNull(65) && cursor.isNull(66)) ? null : new CycleInformation(cursor.isNull(62) ? null : cursor.getString(62), cursor.isNull(63) ? null : Integer.valueOf(cursor.getInt(63)), cursor.isNull(64) ? null : Integer.valueOf(cursor.getInt(64)), cursor.isNull(65) ? null : Integer.valueOf(cursor.getInt(65)), cursor.isNull(66) ? null : Integer.valueOf(cursor.getInt(66)));
                        // CategoryRow is null only when all of columns 67–69 are NULL, which is
                        // what the LEFT JOIN produces when no Category row matches. Its
                        // constructor takes the id (67), then the parent id (69), then the name
                        // (68), which is not the column order. The id is read with getLong and no
                        // isNull check.
                        CategoryRow categoryRow = (cursor.isNull(67) && cursor.isNull(68) && cursor.isNull(69)) ? null : new CategoryRow(cursor.getLong(67), cursor.isNull(69) ? null : Long.valueOf(cursor.getLong(69)), cursor.isNull(68) ? null : cursor.getString(68));
                        // The division is null only when both of its columns are NULL. Otherwise
                        // its id is read with getLong and no isNull check.
                        DivisionEntity division = (cursor.isNull(70) && cursor.isNull(71)) ? null : new DivisionEntity(cursor.getLong(70), cursor.isNull(71) ? null : cursor.getString(71));
                        // The manufacturer's isPrimary flag in column 74 is read with getInt and
                        // no isNull check, so it is a primitive boolean inside the object.
                        Manufacturer manufacturer = (cursor.isNull(72) && cursor.isNull(73) && cursor.isNull(74)) ? null : new Manufacturer(cursor.getLong(72), cursor.isNull(73) ? null : cursor.getString(73), cursor.getInt(74) != 0);
                        PersonImpl person;
                        // The person is null only when all twenty columns 75–94 are NULL. If any
                        // single one is set, the whole PersonImpl is built.
                        if (cursor.isNull(75) && cursor.isNull(76) && cursor.isNull(77) && cursor.isNull(78)
                                && cursor.isNull(79) && cursor.isNull(80) && cursor.isNull(81) && cursor.isNull(82)
                                && cursor.isNull(83) && cursor.isNull(84) && cursor.isNull(85) && cursor.isNull(86)
                                && cursor.isNull(87) && cursor.isNull(88) && cursor.isNull(89) && cursor.isNull(90)
                                && cursor.isNull(91) && cursor.isNull(92) && cursor.isNull(93) && cursor.isNull(94)) {
                            person = null;
                        } else {
                            // The person id is read as a primitive long with no isNull check.
                            long personRowId = cursor.getLong(75);
                            String personName = cursor.isNull(76) ? null : cursor.getString(76);
                            String firstName = cursor.isNull(77) ? null : cursor.getString(77);
                            String lastName = cursor.isNull(78) ? null : cursor.getString(78);
                            String email = cursor.isNull(79) ? null : cursor.getString(79);
                            String phone = cursor.isNull(80) ? null : cursor.getString(80);
                            Long personDivisionId = cursor.isNull(81) ? null : Long.valueOf(cursor.getLong(81));
                            String personImageUrl = cursor.isNull(82) ? null : cursor.getString(82);
                            Long createdOnValue = cursor.isNull(83) ? null : Long.valueOf(cursor.getLong(83));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date createdOn = converters.DateConverter.toDate(createdOnValue);
                            String employeeId = cursor.isNull(84) ? null : cursor.getString(84);
                            // The three person timestamps, invitationExpires, inviteStatusChanged
                            // and lastUsedApp, each go through the same nullable Long-to-Date
                            // conversion.
                            Long invitationExpiresValue = cursor.isNull(85) ? null : Long.valueOf(cursor.getLong(85));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date invitationExpires = converters.DateConverter.toDate(invitationExpiresValue);
                            Long inviteStatusChangedValue = cursor.isNull(86) ? null : Long.valueOf(cursor.getLong(86));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date inviteStatusChanged = converters.DateConverter.toDate(inviteStatusChangedValue);
                            Integer inviteStatus = cursor.isNull(87) ? null : Integer.valueOf(cursor.getInt(87));
                            Long roleId = cursor.isNull(88) ? null : Long.valueOf(cursor.getLong(88));
                            Long lastUsedAppValue = cursor.isNull(89) ? null : Long.valueOf(cursor.getLong(89));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date lastUsedApp = converters.DateConverter.toDate(lastUsedAppValue);
                            Integer locationServicesEnabledValue = cursor.isNull(90) ? null : Integer.valueOf(cursor.getInt(90));
                            Boolean locationServicesEnabled = locationServicesEnabledValue == null ? null : Boolean.valueOf(locationServicesEnabledValue.intValue() != 0);
                            // isActive and hasAccountUserId are read without isNull checks, so
                            // they are primitive flags. By contrast, locationServicesEnabled and
                            // isCurrentAccount stay nullable Booleans.
                            boolean isActive = cursor.getInt(91) != 0;
                            boolean hasAccountUserId = cursor.getInt(92) != 0;
                            Long originalRoleId = cursor.isNull(93) ? null : Long.valueOf(cursor.getLong(93));
                            Integer isCurrentAccountValue = cursor.isNull(94) ? null : Integer.valueOf(cursor.getInt(94));
                            Boolean isCurrentAccount = isCurrentAccountValue == null ? null : Boolean.valueOf(isCurrentAccountValue.intValue() != 0);
                            // The PersonImpl arguments follow the constructor's parameter order,
                            // which here matches the column order 75–94.
                            person = new PersonImpl(personRowId, personName, firstName, lastName, email, phone, personDivisionId, personImageUrl, createdOn, employeeId, invitationExpires, inviteStatusChanged, inviteStatus, roleId, lastUsedApp, locationServicesEnabled, isActive, hasAccountUserId, originalRoleId, isCurrentAccount);
                        }
                        PlaceImpl place;
                        // The place is null only when all twenty-eight columns 95–122 are NULL.
                        if (cursor.isNull(95) && cursor.isNull(96) && cursor.isNull(97) && cursor.isNull(98)
                                && cursor.isNull(99) && cursor.isNull(100) && cursor.isNull(101) && cursor.isNull(102)
                                && cursor.isNull(103) && cursor.isNull(104) && cursor.isNull(105) && cursor.isNull(106)
                                && cursor.isNull(107) && cursor.isNull(108) && cursor.isNull(109) && cursor.isNull(110)
                                && cursor.isNull(111) && cursor.isNull(112) && cursor.isNull(113) && cursor.isNull(114)
                                && cursor.isNull(115) && cursor.isNull(116) && cursor.isNull(117) && cursor.isNull(118)
                                && cursor.isNull(119) && cursor.isNull(120) && cursor.isNull(121) && cursor.isNull(122)) {
                            place = null;
                        } else {
                            // The place id and typeId (101) are read as primitive ints with no
                            // isNull check. Every other place field is nullable.
                            int placeRowId = cursor.getInt(95);
                            Integer itemCount = cursor.isNull(96) ? null : Integer.valueOf(cursor.getInt(96));
                            String placeName = cursor.isNull(97) ? null : cursor.getString(97);
                            String jobNumber = cursor.isNull(98) ? null : cursor.getString(98);
                            Long startDateValue = cursor.isNull(99) ? null : Long.valueOf(cursor.getLong(99));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date startDate = converters.DateConverter.toDate(startDateValue);
                            Long endDateValue = cursor.isNull(100) ? null : Long.valueOf(cursor.getLong(100));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date endDate = converters.DateConverter.toDate(endDateValue);
                            int typeId = cursor.getInt(101);
                            Double placeLatitude = cursor.isNull(102) ? null : Double.valueOf(cursor.getDouble(102));
                            Double placeLongitude = cursor.isNull(103) ? null : Double.valueOf(cursor.getDouble(103));
                            String licensePlate = cursor.isNull(104) ? null : cursor.getString(104);
                            String vehicleMake = cursor.isNull(105) ? null : cursor.getString(105);
                            String vehicleModel = cursor.isNull(106) ? null : cursor.getString(106);
                            Integer vehicleYear = cursor.isNull(107) ? null : Integer.valueOf(cursor.getInt(107));
                            String address = cursor.isNull(108) ? null : cursor.getString(108);
                            String addressLine = cursor.isNull(109) ? null : cursor.getString(109);
                            String cityStateZip = cursor.isNull(110) ? null : cursor.getString(110);
                            String placeImageUrl = cursor.isNull(111) ? null : cursor.getString(111);
                            String phoneNumber = cursor.isNull(112) ? null : cursor.getString(112);
                            Long placeDivisionId = cursor.isNull(113) ? null : Long.valueOf(cursor.getLong(113));
                            Integer peopleCount = cursor.isNull(114) ? null : Integer.valueOf(cursor.getInt(114));
                            Integer missingToolCount = cursor.isNull(115) ? null : Integer.valueOf(cursor.getInt(115));
                            Integer notSeenInFiveDaysToolCount = cursor.isNull(116) ? null : Integer.valueOf(cursor.getInt(116));
                            Integer needsServiceToolCount = cursor.isNull(117) ? null : Integer.valueOf(cursor.getInt(117));
                            Integer needsActionToolCount = cursor.isNull(118) ? null : Integer.valueOf(cursor.getInt(118));
                            Integer seenOutsideGeofenceCount = cursor.isNull(119) ? null : Integer.valueOf(cursor.getInt(119));
                            String personIdsValue = cursor.isNull(120) ? null : cursor.getString(120);
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            // The place_personIds column is stored as a single string and turned
                            // into a List through DateConverter.toList. A NULL column passes null
                            // into that call.
                            List personIds = converters.DateConverter.toList(personIdsValue);
                            String geofenceValue = cursor.isNull(121) ? null : cursor.getString(121);
                            InventoryItemDao.this.geofenceConverter.getClass();
                            // The geofence is stored as a string and rebuilt into a Geofence
                            // through the static ModelConverters.toGeofence.
                            Geofence geofence = app.common.text.ModelConverters.toGeofence(geofenceValue);
                            Long rentalRateSheetId = cursor.isNull(122) ? null : Long.valueOf(cursor.getLong(122));
                            place = new PlaceImpl(placeRowId, itemCount, placeName, jobNumber, startDate, endDate, typeId, placeLatitude, placeLongitude, licensePlate, vehicleMake, vehicleModel, vehicleYear, address, addressLine, cityStateZip, placeImageUrl, phoneNumber, placeDivisionId, peopleCount, missingToolCount, notSeenInFiveDaysToolCount, needsServiceToolCount, seenOutsideGeofenceCount, needsActionToolCount, personIds, geofence, rentalRateSheetId);
                        }
                        Tick tick;
                        // The tick is null only when all eleven columns 123–133 are NULL, which is
                        // the LEFT JOIN result when no Tick row has tick_id equal to the item's
                        // tickId.
                        if (cursor.isNull(123) && cursor.isNull(124) && cursor.isNull(125) && cursor.isNull(126)
                                && cursor.isNull(127) && cursor.isNull(128) && cursor.isNull(129) && cursor.isNull(130)
                                && cursor.isNull(131) && cursor.isNull(132) && cursor.isNull(133)) {
                            tick = null;
                        } else {
                            int tickRowId = cursor.getInt(123);
                            String mpbidValue = cursor.isNull(124) ? null : cursor.getString(124);
                            InventoryItemDao.this.mpbidConverter.getClass();
                            // U_2.e receives the possibly null mpbid string and produces the Mpbid
                            // passed to the Tick constructor.
                            Mpbid mpbid = U_2.e(mpbidValue);
                            Integer tickRowProductIdValue = cursor.isNull(125) ? null : Integer.valueOf(cursor.getInt(125));
                            InventoryItemDao.getValueConverter(InventoryItemDao.this).getClass();
                            ProductId tickRowProductId = converters.ProductIdConverter.toProductId(tickRowProductIdValue);
                            // The tick's serial number id is read as a primitive int with no
                            // isNull check.
                            int tickRowSerialNumberId = cursor.getInt(126);
                            String tickRowSerialNumber = cursor.isNull(127) ? null : cursor.getString(127);
                            Integer tickRowCoinCellStatus = cursor.isNull(128) ? null : Integer.valueOf(cursor.getInt(128));
                            Double tickRowLatitude = cursor.isNull(129) ? null : Double.valueOf(cursor.getDouble(129));
                            Double tickRowLongitude = cursor.isNull(130) ? null : Double.valueOf(cursor.getDouble(130));
                            Long tickRowLastSeenValue = cursor.isNull(131) ? null : Long.valueOf(cursor.getLong(131));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date tickRowLastSeen = converters.DateConverter.toDate(tickRowLastSeenValue);
                            Long tickRowLastReportedValue = cursor.isNull(132) ? null : Long.valueOf(cursor.getLong(132));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date tickRowLastReported = converters.DateConverter.toDate(tickRowLastReportedValue);
                            // tick_attachedOn is a timestamp on the joined Tick row. It is
                            // separate from the item's own tickAttached flag in column 8.
                            Long tickAttachedOnValue = cursor.isNull(133) ? null : Long.valueOf(cursor.getLong(133));
                            InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                            Date tickAttachedOn = converters.DateConverter.toDate(tickAttachedOnValue);
                            tick = new Tick(tickRowId, mpbid, tickRowProductId, tickRowSerialNumberId, tickRowSerialNumber, tickRowCoinCellStatus, tickRowLatitude, tickRowLongitude, tickRowLastSeen, tickRowLastReported, tickAttachedOn);
                        }
                        InventoryItemInstance instance;
                        // The instance is null only when all fourteen columns 134–147 are NULL.
                        // Even when it is built, its id stays a nullable Long.
                        if (cursor.isNull(134) && cursor.isNull(135) && cursor.isNull(136) && cursor.isNull(137)
                                && cursor.isNull(138) && cursor.isNull(139) && cursor.isNull(140) && cursor.isNull(141)
                                && cursor.isNull(142) && cursor.isNull(143) && cursor.isNull(144) && cursor.isNull(145)
                                && cursor.isNull(146) && cursor.isNull(147)) {
                            instance = null;
                        } else {
                            Long instanceId = cursor.isNull(134) ? null : Long.valueOf(cursor.getLong(134));
                            Integer instanceIsBluetoothCapableValue = cursor.isNull(135) ? null : Integer.valueOf(cursor.getInt(135));
                            Boolean instanceIsBluetoothCapable = instanceIsBluetoothCapableValue == null ? null : Boolean.valueOf(instanceIsBluetoothCapableValue.intValue() != 0);
                            Integer instanceProductIdValue = cursor.isNull(136) ? null : Integer.valueOf(cursor.getInt(136));
                            InventoryItemDao.getValueConverter(InventoryItemDao.this).getClass();
                            ProductId instanceProductId = converters.ProductIdConverter.toProductId(instanceProductIdValue);
                            String instanceSerialNumber = cursor.isNull(137) ? null : cursor.getString(137);
                            Integer instanceSerialNumberId = cursor.isNull(138) ? null : Integer.valueOf(cursor.getInt(138));
                            Integer instanceServiceAlert = cursor.isNull(139) ? null : Integer.valueOf(cursor.getInt(139));
                            Integer instanceCoinCellAlert = cursor.isNull(140) ? null : Integer.valueOf(cursor.getInt(140));
                            // The seven instance flags in columns 141–147 are read without isNull
                            // checks, so each is a primitive boolean once the instance exists.
                            boolean shouldLock = cursor.getInt(141) != 0;
                            boolean shouldUnlock = cursor.getInt(142) != 0;
                            boolean isLocked = cursor.getInt(143) != 0;
                            boolean isSecured = cursor.getInt(144) != 0;
                            boolean hideTool = cursor.getInt(145) != 0;
                            boolean isOwnable = cursor.getInt(146) != 0;
                            boolean isTick = cursor.getInt(147) != 0;
                            instance = new InventoryItemInstance(instanceId, instanceIsBluetoothCapable, instanceProductId, instanceSerialNumber, instanceSerialNumberId, instanceServiceAlert, instanceCoinCellAlert, shouldLock, shouldUnlock, isLocked, isSecured, hideTool, isOwnable, isTick);
                        }
                        // The foreign-key columns (category, manufacturer, place, division,
                        // person, tick and instance ids) are passed alongside the nested objects.
                        // A nested object is null whenever its LEFT JOIN found no row, even if the
                        // matching id column holds a value.
                        inventoryItemDetails = new InventoryItemDetails(itemId, categoryId, manufacturerId, placeId, divisionId, personId, imageAlternates, orderInfoAlternates, itemizationAlternates, cycleInformation, tickToolId, tickId, tickAttached, imageUrl, isBluetoothCapable, serialNumber, itemSerialNumberId, dateAdded, modelNumber, itemDescription, toolNumber, purchaseLocation, orderInformationImageUrl, itemizationImageUrl, price, itemProductId, dateModified, datePurchased, status, latitude, longitude, lastSeen, isMissing, coinCellStatus, lastReported, coinCellAlert, serviceDate, serviceAlertFrequency, gpsAccuracy, barcodeId, geofenceStatusFirstSeen, inGeofence, lastScanned, scanLatitude, scanLongitude, scanQuality, categoryRow, manufacturer, place, division, person, tick, itemInstanceId, tickSerialNumber, tickItemInstanceId, tickProductId, instance, kitId, rentalRate, dailyRate, weeklyRate, monthlyRate, isCharged, toolId);
                    } else {
                        // When no row matches either the item or the instance identifiers, the
                        // Callable returns null rather than throwing.
                        inventoryItemDetails = null;
                    }
                } finally {
                    // Closing here happens whether the mapping finishes or throws, for example on
                    // a converter failure.
                    cursor.close();
                    // query.e() runs in the same finally block, after the cursor is closed, on
                    // both the success and failure paths. The query is not used again after this.
                    query.e();
                }
                // The value returned is either the fully mapped details or null from the
                // empty-cursor branch.
                return inventoryItemDetails;
            }
        }, continuation);
    }
}
