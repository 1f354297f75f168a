/*
 * Reads the whole inventory from the local database in one joined query and turns each result row
 * into an InventoryItemDetails with its related category, division, manufacturer, person, place,
 * tick and instance objects nested inside. The method builds the SQL query object, then wraps all
 * cursor reading in a Callable that walks the rows by fixed column index. Nullable columns are
 * checked before they are read, and dates, product ids, tool ids, geofences and id lists pass
 * through the converter fields or BaseDao accessors. The query, a new CancellationSignal, the
 * Callable and the caller's continuation are handed together to l4_2.y4, and its return value is
 * what the method returns. The Callable shares the database and converter fields of the enclosing
 * DAO.
 */
package app.inventory.dao;

import iteminstances.InventoryItemInstance;

import K4.l4_2;

import categories.CategoryRow;

import Q9.d_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.common.text.ModelConverters;
import app.divisions.data.DivisionEntity;
import app.util.Helpers;

import com.google.android.gms.internal.measurement.U_2;

import i2.u_2;
import i2.z_2;

import m2.b_2;

import converters.DateConverter;
import converters.ProductIdConverter;

import java.util.ArrayList;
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
 * Holds the converters used to turn stored column values back into model types, plus the database
 * handle and item adapter given at construction; the shown method only reads these fields and
 * never reassigns them.
 */
public final class InventoryItemDao extends BaseDao {

    /**
     * Created per DAO instance; the shown read path converts product ids through
     * getValueConverter(dao) rather than through this field.
     */
    public final ProductIdConverter productIdConverter = new ProductIdConverter();
    /**
     * Used as dao.toolIdConverter inside the row loop to parse the string in column 52 into a
     * ToolId.
     */
    public final Helpers toolIdConverter = new Helpers();
    /**
     * Used inside the row loop to parse the place_geofence string, column 121, into a Geofence
     * object.
     */
    public final ModelConverters geofenceConverter = new ModelConverters();
    /**
     * Used inside the row loop on the tick_mpbid string, column 124, to produce the Mpbid passed
     * into each Tick.
     */
    public final U_2 mpbidConverter = new U_2();
    /**
     * Passed to b_2.b when the cursor is opened and to l4_2.y4 when the work is handed off, so
     * both steps use the same database object.
     */
    public final u_2 database;
    /**
     * Stored for use by other members of the DAO; the read path in this class does not touch it.
     */
    public final ItemAdapter itemAdapter;

    /**
     * Both arguments are stored as given, with no null check, so a null database only fails later
     * when getAllItemDetails runs.
     */
    public InventoryItemDao(u_2 database, ItemAdapter itemAdapter) {
        this.database = database;
        this.itemAdapter = itemAdapter;
    }

    // Loads every inventory item together with its joined category, division, manufacturer,
    // person, place, tick and instance rows.
    @Override
    public final Object getAllItemDetails(d_2<? super List<InventoryItemDetails>> continuation) {
        TreeMap<Integer, z_2> queryPool = z_2.F1;
        // The outer SELECT names every column explicitly over a subquery of LEFT JOINs, and the
        // position of each name in that list is the index read below, e.g. `tickToolId` is index 6
        // and `category_categoryId` is 67. Adding, removing or reordering a name shifts every
        // later index. The LEFT JOINs keep items that have no matching related row, and those rows
        // come back with nulls in that table's columns. Because the Instance join uses OR, an item
        // whose itemInstanceId and tickItemInstanceId match two different instance rows yields two
        // result rows.
        final z_2 query = z_2.a_2.a(0,
                "SELECT `itemId`, `categoryId`, `manufacturerId`, `placeId`, `divisionId`, `personId`, `tickToolId`, `tickId`, `tickAttached`, `imageUrl`, `isBluetoothCapable`, `serialNumber`, `serialNumberId`, `dateAdded`, `modelNumber`, `itemDescription`, `barcodeId`, `toolNumber`, `purchaseLocation`, `orderInformationImageUrl`, `itemizationImageUrl`, `price`, `productId`, `dateModified`, `datePurchased`, `status`, `latitude`, `longitude`, `lastSeen`, `isMissing`, `coinCellStatus`, `lastReported`, `coinCellAlert`, `serviceDate`, `serviceAlertFrequency`, `gpsAccuracy`, `geofenceStatusFirstSeen`, `inGeofence`, `lastScanned`, `scanLatitude`, `scanLongitude`, `scanQuality`, `itemInstanceId`, `tickSerialNumber`, `tickItemInstanceId`, `tickProductId`, `kitId`, `rentalRate`, `dailyRate`, `weeklyRate`, `monthlyRate`, `isCharged`, `toolId`, `smallUrl`, `mediumUrl`, `largeUrl`, `orderInfosmallUrl`, `orderInfomediumUrl`, `orderInfolargeUrl`, `itemizationsmallUrl`, `itemizationmediumUrl`, `itemizationlargeUrl`, `lastSync`, `cyclesSinceLastService`, `cyclesServiceAlert`, `totalCycles`, `cyclesUntilNextService`, `category_categoryId`, `category_categoryName`, `category_parentCategoryId`, `division_divisionId`, `division_divisionName`, `manufacturer_manufacturerId`, `manufacturer_manufacturerName`, `manufacturer_isPrimary`, `person_personId`, `person_personName`, `person_firstName`, `person_lastName`, `person_email`, `person_phone`, `person_divisionId`, `person_imageUrl`, `person_createdOn`, `person_employeeId`, `person_invitationExpires`, `person_inviteStatusChanged`, `person_inviteStatus`, `person_roleId`, `person_lastUsedApp`, `person_locationServicesEnabled`, `person_isActive`, `person_hasAccountUserId`, `person_originalRoleId`, `person_isCurrentAccount`, `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId`, `tick_id`, `tick_mpbid`, `tick_productId`, `tick_serialNumberId`, `tick_serialNumber`, `tick_coinCellStatus`, `tick_latitude`, `tick_longitude`, `tick_lastSeen`, `tick_lastReported`, `tick_attachedOn`, `itemInstance_id`, `itemInstance_isBluetoothCapable`, `itemInstance_productId`, `itemInstance_serialNumber`, `itemInstance_serialNumberId`, `itemInstance_instanceServiceAlert`, `itemInstance_instanceCoinCellAlert`, `itemInstance_shouldLock`, `itemInstance_shouldUnlock`, `itemInstance_isLocked`, `itemInstance_isSecured`, `itemInstance_hideTool`, `itemInstance_isOwnable`, `itemInstance_isTick` FROM (\n        SELECT *\n        FROM InventoryItem\n        LEFT JOIN Category ON InventoryItem.categoryId = Category.category_categoryId\n        LEFT JOIN Division ON InventoryItem.divisionId = Division.division_divisionId\n        LEFT JOIN Manufacturer ON InventoryItem.manufacturerId = Manufacturer.manufacturer_manufacturerId\n        LEFT JOIN Person ON InventoryItem.personId = Person.person_personId\n        LEFT JOIN Place ON InventoryItem.placeId = Place.place_placeId\n        LEFT JOIN Tick ON InventoryItem.tickId = Tick.tick_id\n        LEFT JOIN InventoryItemInstance AS Instance ON Instance.itemInstance_id = InventoryItem.itemInstanceId OR Instance.itemInstance_id = InventoryItem.tickItemInstanceId\n        )");
        // A fresh signal is made for each call and passed to l4_2.y4 with the Callable; nothing in
        // this method uses it directly.
        CancellationSignal signal = new CancellationSignal();
        // All cursor work is deferred into this Callable, so no rows are read until l4_2.y4
        // invokes call().
        Callable<List<InventoryItemDetails>> callable = new Callable<List<InventoryItemDetails>>() {
            @Override
            public final ArrayList<InventoryItemDetails> call() {
                // Captures the enclosing DAO so the anonymous class can reach the database and
                // converter fields and pass the DAO to the BaseDao converter accessors.
                InventoryItemDao dao = InventoryItemDao.this;
                // The cursor comes from running the prepared query against this DAO's database;
                // every read below indexes into this cursor's columns in SELECT order.
                Cursor cursor = b_2.b(dao.database, query);
                // The try/finally guarantees that the cursor close and query.e() run whether the
                // loop finishes or a read or converter throws part-way.
                try {
                    // Pre-sizing to the row count avoids regrowth; an empty table gives a
                    // zero-capacity list and the loop body never runs, so an empty list is
                    // returned.
                    ArrayList<InventoryItemDetails> items = new ArrayList<>(cursor.getCount());
                    // Each iteration consumes exactly one joined row and appends exactly one
                    // InventoryItemDetails, so duplicate rows from the OR join become duplicate
                    // entries with the same itemId.
                    while (cursor.moveToNext()) {
                        // These four locals are declared up front and assigned below; toolId,
                        // tickId and tickAttached are nullable, while isBluetoothCapable is a
                        // primitive.
                        String toolId;
                        Integer tickId;
                        Boolean tickAttached;
                        boolean isBluetoothCapable;
                        // Columns 0 to 5 are read as primitives without null checks, so the code
                        // expects them non-null; on Android's SQLite cursor a null read this way
                        // comes back as 0.
                        int itemId = cursor.getInt(0); // InventoryItem.itemId
                        long categoryId = cursor.getLong(1); // InventoryItem.categoryId
                        long manufacturerId = cursor.getLong(2); // InventoryItem.manufacturerId
                        int placeId = cursor.getInt(3); // InventoryItem.placeId
                        long divisionId = cursor.getLong(4); // InventoryItem.divisionId
                        long personId = cursor.getLong(5); // InventoryItem.personId
                        // Nullable text columns follow the same pattern throughout: default to
                        // null and call getString only when isNull is false.
                        toolId = null; if (!cursor.isNull(6)) toolId = cursor.getString(6); // InventoryItem.tickToolId
                        // The tick id is boxed so that an item with no tick keeps null rather than
                        // 0.
                        if (!cursor.isNull(7)) tickId = cursor.getInt(7); else tickId = null; // InventoryItem.tickId
                        // Stored as 0 or non-zero integers; a null stays null, so tickAttached has
                        // three states: true, false and unknown.
                        if (!cursor.isNull(8)) tickAttached = cursor.getInt(8) != 0; else tickAttached = null; // InventoryItem.tickAttached
                        String imageUrl = null; if (!cursor.isNull(9)) imageUrl = cursor.getString(9); // InventoryItem.imageUrl
                        // Read without a null check, so a null value here would become false.
                        isBluetoothCapable = cursor.getInt(10) != 0; // InventoryItem.isBluetoothCapable
                        String serialNumber = null; if (!cursor.isNull(11)) serialNumber = cursor.getString(11); // InventoryItem.serialNumber
                        Integer serialNumberId = null; if (!cursor.isNull(12)) serialNumberId = cursor.getInt(12); // InventoryItem.serialNumberId
                        // Dates are stored as longs; a null column passes null into the date
                        // converter, and any non-null long is handed to toDate for conversion.
                        Date dateAdded = getDateConverter(dao).toDate(cursor.isNull(13) ? null : cursor.getLong(13)); // InventoryItem.dateAdded
                        String modelNumber = null; if (!cursor.isNull(14)) modelNumber = cursor.getString(14); // InventoryItem.modelNumber
                        String itemDescription = null; if (!cursor.isNull(15)) itemDescription = cursor.getString(15); // InventoryItem.itemDescription
                        String barcodeId = null; if (!cursor.isNull(16)) barcodeId = cursor.getString(16); // InventoryItem.barcodeId
                        String toolNumber = null; if (!cursor.isNull(17)) toolNumber = cursor.getString(17); // InventoryItem.toolNumber
                        String purchaseLocation = null; if (!cursor.isNull(18)) purchaseLocation = cursor.getString(18); // InventoryItem.purchaseLocation
                        String orderInformationImageUrl = null; if (!cursor.isNull(19)) orderInformationImageUrl = cursor.getString(19); // InventoryItem.orderInformationImageUrl
                        String itemizationImageUrl = null; if (!cursor.isNull(20)) itemizationImageUrl = cursor.getString(20); // InventoryItem.itemizationImageUrl
                        // Prices use getDouble only when non-null, so a missing price stays null
                        // instead of becoming 0.0.
                        Double price = null; if (!cursor.isNull(21)) price = cursor.getDouble(21); // InventoryItem.price
                        Integer productIdValue = null; if (!cursor.isNull(22)) productIdValue = cursor.getInt(22); // InventoryItem.productId
                        // The raw Integer, possibly null, is handed to the converter, so the same
                        // null handling applies to every product id read in this loop.
                        ProductId productId = getValueConverter(dao).toProductId(productIdValue);
                        Date dateModified = getDateConverter(dao).toDate(cursor.isNull(23) ? null : cursor.getLong(23)); // InventoryItem.dateModified
                        Date datePurchased = getDateConverter(dao).toDate(cursor.isNull(24) ? null : cursor.getLong(24)); // InventoryItem.datePurchased
                        Integer status = null; if (!cursor.isNull(25)) status = cursor.getInt(25); // InventoryItem.status
                        Double latitude = null; if (!cursor.isNull(26)) latitude = cursor.getDouble(26); // InventoryItem.latitude
                        Double longitude = null; if (!cursor.isNull(27)) longitude = cursor.getDouble(27); // InventoryItem.longitude
                        Date lastSeen = getDateConverter(dao).toDate(cursor.isNull(28) ? null : cursor.getLong(28)); // InventoryItem.lastSeen
                        // Like the other flag columns, a non-zero integer maps to true, 0 to
                        // false, and null keeps the Boolean null.
                        Boolean isMissing = null; if (!cursor.isNull(29)) isMissing = cursor.getInt(29) != 0; // InventoryItem.isMissing
                        Integer coinCellStatus = null; if (!cursor.isNull(30))  coinCellStatus = cursor.getInt(30); // InventoryItem.coinCellStatus
                        Date lastReported = getDateConverter(dao).toDate(cursor.isNull(31) ? null : cursor.getLong(31)); // InventoryItem.lastReported
                        Integer coinCellAlert = null; if (!cursor.isNull(32)) coinCellAlert = cursor.getInt(32); // InventoryItem.coinCellAlert
                        Date serviceDate = getDateConverter(dao).toDate(cursor.isNull(33) ? null : cursor.getLong(33)); // InventoryItem.serviceDate
                        Integer serviceAlertFrequency = null; if (!cursor.isNull(34)) serviceAlertFrequency = cursor.getInt(34); // InventoryItem.serviceAlertFrequency
                        Integer gpsAccuracy = null; if (!cursor.isNull(35)) gpsAccuracy = cursor.getInt(35); // InventoryItem.gpsAccuracy
                        Date geofenceStatusFirstSeen = getDateConverter(dao).toDate(cursor.isNull(36) ? null : cursor.getLong(36)); // InventoryItem.geofenceStatusFirstSeen
                        Boolean inGeofence = null; if (!cursor.isNull(37)) inGeofence = cursor.getInt(37) != 0; // InventoryItem.inGeofence
                        Date lastScanned = getDateConverter(dao).toDate(cursor.isNull(38) ? null : cursor.getLong(38)); // InventoryItem.lastScanned
                        Double scanLatitude = null; if (!cursor.isNull(39)) scanLatitude = cursor.getDouble(39); // InventoryItem.scanLatitude
                        Double scanLongitude = null; if (!cursor.isNull(40)) scanLongitude = cursor.getDouble(40); // InventoryItem.scanLongitude
                        Integer scanQuality = null; if (!cursor.isNull(41)) scanQuality = cursor.getInt(41); // InventoryItem.scanQuality
                        // Instance ids are read as Long here, while the joined instance row's own
                        // id is read at index 134.
                        Long itemInstanceId = null; if (!cursor.isNull(42)) itemInstanceId = cursor.getLong(42); // InventoryItem.itemInstanceId
                        String tickSerialNumber = null; if (!cursor.isNull(43)) tickSerialNumber = cursor.getString(43); // InventoryItem.tickSerialNumber
                        Long tickItemInstanceId = null; if (!cursor.isNull(44)) tickItemInstanceId = cursor.getLong(44); // InventoryItem.tickItemInstanceId
                        // The tick product id stored on the item row is converted separately from
                        // the tick_productId at index 125 on the joined Tick row, so the two can
                        // differ.
                        Integer tickProductIdValue = null; if (!cursor.isNull(45)) tickProductIdValue = cursor.getInt(45); // InventoryItem.tickProductId
                        ProductId tickProductId = getValueConverter(dao).toProductId(tickProductIdValue);
                        Long kitId = null; if (!cursor.isNull(46)) kitId = cursor.getLong(46); // InventoryItem.kitId
                        Double rentalRate = null; if (!cursor.isNull(47)) rentalRate = cursor.getDouble(47); // InventoryItem.rentalRate
                        Double dailyRate = null; if (!cursor.isNull(48)) dailyRate = cursor.getDouble(48); // InventoryItem.dailyRate
                        Double weeklyRate = null; if (!cursor.isNull(49)) weeklyRate = cursor.getDouble(49); // InventoryItem.weeklyRate
                        Double monthlyRate = null; if (!cursor.isNull(50)) monthlyRate = cursor.getDouble(50); // InventoryItem.monthlyRate
                        // Index 51 is `isCharged`, and index 52, read next, is `toolId`.
                        Boolean isCharged = null; if (!cursor.isNull(51)) isCharged = cursor.getInt(51) != 0;
                        String toolIdString = null; if (!cursor.isNull(52)) toolIdString = cursor.getString(52);
                        // Unlike the other id columns, the tool id comes back as a string and is
                        // parsed into a ToolId even when null, so the parse call sees the null
                        // case too.
                        ToolId toolIdNew = dao.toolIdConverter.parseToolId(toolIdString);

                        // An ImageAlternates is built whenever at least one of the small, medium
                        // or large URL columns (53 to 55) is non-null. For example, small and
                        // large set with medium null gives ImageAlternates(small, null, big); if
                        // all three are null the field stays null.
                        ImageAlternates imageAlternates = null;
                        if (!(cursor.isNull(53) && cursor.isNull(54) && cursor.isNull(55))) {
                            String big;
                            String medum;
                            String small = null; if (!cursor.isNull(53)) small = cursor.getString(53);
                            medum = null; if (!cursor.isNull(54)) medum = cursor.getString(54);
                            big = null; if (!cursor.isNull(55)) big = cursor.getString(55);
                            imageAlternates = new ImageAlternates(small, medum, big);
                        }
                        // Same rule for the order-information image URLs at indices 56 to 58.
                        ImageAlternates orderImageAlternates = null;
                        if (!(cursor.isNull(56) && cursor.isNull(57) && cursor.isNull(58))) {
                            String big;
                            String medum;
                            String small = null; if (!cursor.isNull(56)) small = cursor.getString(56);
                            medum = null; if (!cursor.isNull(57)) medum = cursor.getString(57);
                            big = null; if (!cursor.isNull(58)) big = cursor.getString(58);
                            orderImageAlternates = new ImageAlternates(small, medum, big);
                        }
                        // Same rule for the itemization image URLs at indices 59 to 61.
                        ImageAlternates itemizationImageAlternates = null;
                        if (!(cursor.isNull(59) && cursor.isNull(60) && cursor.isNull(61))) {
                            String big;
                            String medum;
                            String small = null; if (!cursor.isNull(59)) small = cursor.getString(59);
                            medum = null; if (!cursor.isNull(60)) medum = cursor.getString(60);
                            big = null; if (!cursor.isNull(61)) big = cursor.getString(61);
                            itemizationImageAlternates = new ImageAlternates(small, medum, big);
                        }
                        // Cycle data spans columns 62 to 66 and is built when any one of them is
                        // non-null; lastSync is kept as a raw string rather than passed through
                        // the date converter.
                        CycleInformation cycleInformation = null;
                        if (!(cursor.isNull(62) && cursor.isNull(63) && cursor.isNull(64) && cursor.isNull(65) && cursor.isNull(66))) {
                            String lastSync = null; if (!cursor.isNull(62)) lastSync = cursor.getString(62);
                            Integer cyclesSinceLastService = null; if (!cursor.isNull(63)) cyclesSinceLastService = cursor.getInt(63);
                            Integer cyclesServiceAlert = null; if (!cursor.isNull(64)) cyclesServiceAlert = cursor.getInt(64);
                            Integer totalCycles = null; if (!cursor.isNull(65)) totalCycles = cursor.getInt(65);
                            Integer cyclesUntilNextService = null; if (!cursor.isNull(66)) cyclesUntilNextService = cursor.getInt(66);
                            cycleInformation = new CycleInformation(lastSync, cyclesSinceLastService, cyclesServiceAlert, totalCycles, cyclesUntilNextService);
                        }
                        // The category is built if any of columns 67 to 69 is non-null, which
                        // after the LEFT JOIN means a matching Category row was found.
                        CategoryRow category = null;
                        if (!(cursor.isNull(67) && cursor.isNull(68) && cursor.isNull(69))) {
                            // Read without a null check, so if the id alone were null while the
                            // name was set, the id would come back as 0 on Android's SQLite
                            // cursor.
                            long id = cursor.getLong(67); // Category category_categoryId
                            String name = null; if (!cursor.isNull(68)) name = cursor.getString(68); // Category category_categoryName
                            Long parentId = null; if (!cursor.isNull(69)) parentId = cursor.getLong(69); // Category category_parentCategoryId
                            category = new CategoryRow(id, parentId, name);
                        }
                        DivisionEntity division = null;
                        // Division uses columns 70 and 71; an item with no matching Division row
                        // gets a null division.
                        if (!(cursor.isNull(70) && cursor.isNull(71))) {
                            long id = cursor.getLong(70); // Division division_divisionId
                            String name = null; if (!cursor.isNull(71)) name = cursor.getString(71); // Division division_divisionName
                            division = new DivisionEntity(id, name);
                        }
                        Manufacturer manufacturer = null;
                        if (!(cursor.isNull(72) && cursor.isNull(73) && cursor.isNull(74))) {
                            long id = cursor.getLong(72); // Manufacturer manufacturer_manufacturerId
                            String name = null; if (!cursor.isNull(73)) name = cursor.getString(73); // Manufacturer manufacturer_manufacturerName
                            // isPrimary is read as a primitive, so a null value in an otherwise
                            // present manufacturer row becomes false.
                            boolean isPrimary = cursor.getInt(74) != 0; // Manufacturer manufacturer_isPrimary
                            manufacturer = new Manufacturer(id, name, isPrimary);
                        }
                        PersonImpl person = null;
                        // The person spans twenty columns, 75 to 94, and is built when any of them
                        // is non-null; a single stray non-null value is enough to create a
                        // PersonImpl.
                        if (!(cursor.isNull(75) && cursor.isNull(76) && cursor.isNull(77) && cursor.isNull(78) && cursor.isNull(79) && cursor.isNull(80) && cursor.isNull(81) && cursor.isNull(82) && cursor.isNull(83) && cursor.isNull(84) &&
                                cursor.isNull(85) && cursor.isNull(86) && cursor.isNull(87) && cursor.isNull(88) && cursor.isNull(89) && cursor.isNull(90) && cursor.isNull(91) && cursor.isNull(92) && cursor.isNull(93) && cursor.isNull(94))) {
                            // Renamed personId1 to avoid clashing with the item's own personId
                            // from column 5; both are passed, to different places.
                            long personId1 = cursor.getLong(75); // Person person_personId
                            String personName = null; if (!cursor.isNull(76)) personName = cursor.getString(76); // Person person_personName
                            String firstName = null; if (!cursor.isNull(77)) firstName = cursor.getString(77); // Person person_firstName
                            String lastName = null; if (!cursor.isNull(78)) lastName = cursor.getString(78); // Person person_lastName
                            String email = null; if (!cursor.isNull(79)) email = cursor.getString(79); // Person person_email
                            String phone = null; if (!cursor.isNull(80)) phone = cursor.getString(80); // Person person_phone
                            Long personDivisionId = null; if (!cursor.isNull(81)) personDivisionId = cursor.getLong(81); // Person person_divisionId
                            // Named imageUrl1 to keep it apart from the item's imageUrl; the place
                            // block below uses the same name in its own scope.
                            String imageUrl1 = null; if (!cursor.isNull(82)) imageUrl1 = cursor.getString(82); // Person person_imageUrl
                            Date createdOn = getDateConverter(dao).toDate(cursor.isNull(83) ? null : cursor.getLong(83)); // Person person_createdOn
                            String employeeId = null; if (!cursor.isNull(84)) employeeId = cursor.getString(84); // Person person_employeeId
                            Date invitationExpires = getDateConverter(dao).toDate(cursor.isNull(85) ? null : cursor.getLong(85)); // Person person_invitationExpires
                            Date inviteStatusChanged = getDateConverter(dao).toDate(cursor.isNull(86) ? null : cursor.getLong(86)); // Person person_inviteStatusChanged
                            Integer inviteStatus = null; if (!cursor.isNull(87)) inviteStatus = cursor.getInt(87); // Person person_inviteStatus
                            Long roleId = null; if (!cursor.isNull(88)) roleId = cursor.getLong(88); // Person person_roleId
                            Date lastUsedApp = getDateConverter(dao).toDate(cursor.isNull(89) ? null : cursor.getLong(89)); // Person person_lastUsedApp
                            Boolean locationServicesEnabled = null; if (!cursor.isNull(90)) locationServicesEnabled = cursor.getInt(90) != 0; // Person person_locationServicesEnabled
                            // isActive and hasAccountUserId are primitives read without null
                            // checks, so null values here become false.
                            boolean isActive = cursor.getInt(91) != 0; // Person person_isActive
                            boolean hasAccountUserId = cursor.getInt(92) != 0; // Person person_hasAccountUserId
                            Long originalRoleId = null; if (!cursor.isNull(93)) originalRoleId = cursor.getLong(93); // Person person_originalRoleId
                            Boolean isCurrentAccount = null; if (!cursor.isNull(94)) isCurrentAccount = cursor.getInt(94) != 0; // Person person_isCurrentAccount
                            person = new PersonImpl(personId1, personName, firstName, lastName, email, phone, personDivisionId, imageUrl1, createdOn,
                                    employeeId, invitationExpires, inviteStatusChanged, inviteStatus, roleId, lastUsedApp,
                                    locationServicesEnabled, isActive, hasAccountUserId, originalRoleId, isCurrentAccount);
                        }
                        PlaceImpl place = null;
                        // The place spans columns 95 to 122, 28 columns, and is built when any one
                        // is non-null.
                        if (!(cursor.isNull(95) && cursor.isNull(96) && cursor.isNull(97) && cursor.isNull(98) && cursor.isNull(99) && cursor.isNull(100) && cursor.isNull(101) && cursor.isNull(102) && cursor.isNull(103) && cursor.isNull(104) &&
                                cursor.isNull(105) && cursor.isNull(106) && cursor.isNull(107) && cursor.isNull(108) && cursor.isNull(109) && cursor.isNull(110) && cursor.isNull(111) && cursor.isNull(112) && cursor.isNull(113) && cursor.isNull(114) &&
                                cursor.isNull(115) && cursor.isNull(116) && cursor.isNull(117) && cursor.isNull(118) && cursor.isNull(119) && cursor.isNull(120) && cursor.isNull(121) && cursor.isNull(122))) {
                            // placeId1 holds the joined place's id, while placeId from column 3
                            // holds the item's stored reference; both reach the result.
                            int placeId1 = cursor.getInt(95); // Place place_placeId
                            Integer itemCount = null; if (!cursor.isNull(96)) itemCount = cursor.getInt(96); // Place place_itemCount
                            String placeName = null; if (!cursor.isNull(97)) placeName = cursor.getString(97); // Place place_placeName
                            String jobNumber = null; if (!cursor.isNull(98)) jobNumber = cursor.getString(98); // Place place_jobNumber
                            Date startDate = getDateConverter(dao).toDate(cursor.isNull(99) ? null : cursor.getLong(99)); // Place place_startDate
                            Date endDate = getDateConverter(dao).toDate(cursor.isNull(100) ? null : cursor.getLong(100)); // Place place_endDate
                            // typeId is a primitive int read without a null check, so a null type
                            // becomes 0.
                            int typeId = cursor.getInt(101); // Place place_typeId
                            Double placeLatitude = null; if (!cursor.isNull(102)) placeLatitude = cursor.getDouble(102); // Place place_latitude
                            Double placeLongitude = null; if (!cursor.isNull(103)) placeLongitude = cursor.getDouble(103); // Place place_longitude
                            String licensePlate = null; if (!cursor.isNull(104)) licensePlate = cursor.getString(104); // Place place_licensePlate
                            String vehicleMake = null; if (!cursor.isNull(105)) vehicleMake = cursor.getString(105); // Place place_vehicleMake
                            String vehicleModel = null; if (!cursor.isNull(106)) vehicleModel = cursor.getString(106); // Place place_vehicleModel
                            Integer vehicleYear = null; if (!cursor.isNull(107)) vehicleYear = cursor.getInt(107); // Place place_vehicleYear
                            String address = null; if (!cursor.isNull(108)) address = cursor.getString(108); // Place place_address
                            String addressLine = null; if (!cursor.isNull(109)) addressLine = cursor.getString(109); // Place place_addressLine
                            String cityStateZip = null; if (!cursor.isNull(110)) cityStateZip = cursor.getString(110); // Place place_cityStateZip
                            String imageUrl1 = null; if (!cursor.isNull(111)) imageUrl1 = cursor.getString(111); // Place place_imageUrl
                            String phoneNumber = null; if (!cursor.isNull(112)) phoneNumber = cursor.getString(112); // Place place_phoneNumber
                            Long placeDivisionId = null; if (!cursor.isNull(113)) placeDivisionId = cursor.getLong(113); // Place place_divisionId
                            Integer peopleCount = null; if (!cursor.isNull(114)) peopleCount = cursor.getInt(114); // Place place_peopleCount
                            Integer missingToolCount = null; if (!cursor.isNull(115)) missingToolCount = cursor.getInt(115); // Place place_missingToolCount
                            Integer notSeenInFiveDaysToolCount = null; if (!cursor.isNull(116)) notSeenInFiveDaysToolCount = cursor.getInt(116); // Place place_notSeenInFiveDaysToolCount
                            Integer needsServiceToolCount = null; if (!cursor.isNull(117)) needsServiceToolCount = cursor.getInt(117); // Place place_needsServiceToolCount
                            Integer needsActionToolCount = null; if (!cursor.isNull(118)) needsActionToolCount = cursor.getInt(118); // Place place_needsActionToolCount
                            Integer seenOutsideGeofenceCount = null; if (!cursor.isNull(119)) seenOutsideGeofenceCount = cursor.getInt(119); // Place place_seenOutsideGeofenceCount
                            String personIdsString = null; if (!cursor.isNull(120)) personIdsString = cursor.getString(120); // Place place_personIds
                            // The person id list is stored as one string in place_personIds and is
                            // expanded into a List<Long> through the converter returned by
                            // getDateConverter(dao).
                            List<Long> personIds = getDateConverter(dao).toIdList(personIdsString);
                            String geofenceString = null; if (!cursor.isNull(121)) geofenceString = cursor.getString(121); // Place place_geofence
                            // Geofence text goes through the DAO's geofenceConverter even when
                            // null, leaving that converter to decide what a null input gives.
                            Geofence geofence = dao.geofenceConverter.parseGeofence(geofenceString);
                            Long rentalRateSheetId = null; if (!cursor.isNull(122)) rentalRateSheetId = cursor.getLong(122); // Place place_rentalRateSheetId
                            // The arguments are given by position, so their order must match the
                            // PlaceImpl constructor and not the column order.
                            place = new PlaceImpl(placeId1, itemCount, placeName, jobNumber, startDate, endDate, typeId, placeLatitude, placeLongitude, licensePlate, vehicleMake, vehicleModel,
                                    vehicleYear, address, addressLine, cityStateZip, imageUrl1, phoneNumber, placeDivisionId, peopleCount, missingToolCount, notSeenInFiveDaysToolCount,
                                    needsServiceToolCount, seenOutsideGeofenceCount, needsActionToolCount, personIds, geofence, rentalRateSheetId);
                        }
                        Tick tick = null;
                        // A tick is built when any of columns 123 to 133 is non-null, i.e. when
                        // the item's tickId matched a Tick row.
                        if (!(cursor.isNull(123) && cursor.isNull(124) && cursor.isNull(125) && cursor.isNull(126) && cursor.isNull(127) && cursor.isNull(128) && cursor.isNull(129) && cursor.isNull(130) && cursor.isNull(131) && cursor.isNull(132) && cursor.isNull(133))) {
                            // The tick id and serialNumberId at 126 are primitives read without
                            // null checks, so nulls here become 0.
                            int tickIdValue = cursor.getInt(123); // Tick tick_id
                            String mpbidString = null; if (!cursor.isNull(124)) mpbidString = cursor.getString(124); // Tick tick_mpbid
                            // The mpbid string, possibly null, is passed straight to
                            // mpbidConverter.e, whose result is stored on the Tick.
                            Mpbid mpbid = dao.mpbidConverter.e(mpbidString);
                            Integer tickProductIdColumn = null; if (!cursor.isNull(125)) tickProductIdColumn = cursor.getInt(125); // Tick tick_productId
                            ProductId tickProductId1 = getValueConverter(dao).toProductId(tickProductIdColumn);
                            int serialNumberIdValue = cursor.getInt(126); // Tick tick_serialNumberId
                            String serialNumberValue = null; if (!cursor.isNull(127)) serialNumberValue = cursor.getString(127); // Tick tick_serialNumber
                            Integer coinCellStatusValue = null; if (!cursor.isNull(128)) coinCellStatusValue = cursor.getInt(128); // Tick tick_coinCellStatus
                            Double tickLatitude = null; if (!cursor.isNull(129)) tickLatitude = cursor.getDouble(129); // Tick tick_latitude
                            Double tickLongitude = null; if (!cursor.isNull(130)) tickLongitude = cursor.getDouble(130); // Tick tick_longitude
                            Date tickLastSeen = getDateConverter(dao).toDate(cursor.isNull(131) ? null : cursor.getLong(131)); // Tick tick_lastSeen
                            Date tickLastReported = getDateConverter(dao).toDate(cursor.isNull(132) ? null : cursor.getLong(132)); // Tick tick_lastReported
                            Date attachedOn = getDateConverter(dao).toDate(cursor.isNull(133) ? null : cursor.getLong(133)); // Tick tick_attachedOn
                            tick = new Tick(tickIdValue, mpbid, tickProductId1, serialNumberIdValue, serialNumberValue, coinCellStatusValue, tickLatitude, tickLongitude, tickLastSeen, tickLastReported, attachedOn);
                        }
                        InventoryItemInstance instance = null;
                        // The instance spans columns 134 to 147 and is built when any one is
                        // non-null; with the OR join it may be the instance matched through either
                        // itemInstanceId or tickItemInstanceId.
                        if (!(cursor.isNull(134) && cursor.isNull(135) && cursor.isNull(136) && cursor.isNull(137) && cursor.isNull(138) && cursor.isNull(139) && cursor.isNull(140) && cursor.isNull(141) && cursor.isNull(142) && cursor.isNull(143) &&
                                cursor.isNull(144) && cursor.isNull(145) && cursor.isNull(146) && cursor.isNull(147))) {
                            // Here the instance id is boxed and null-checked, unlike the primitive
                            // ids of the other joined tables.
                            Long idValue = null; if (!cursor.isNull(134)) idValue = cursor.getLong(134); // InventoryItemInstance itemInstance_id
                            Boolean isBluetoothCapableValue = null; if (!cursor.isNull(135)) isBluetoothCapableValue = cursor.getInt(135) != 0; // InventoryItemInstance itemInstance_isBluetoothCapable
                            Integer instanceProductIdValue = null; if (!cursor.isNull(136)) instanceProductIdValue = cursor.getInt(136); // InventoryItemInstance itemInstance_productId
                            ProductId productId1 = getValueConverter(dao).toProductId(instanceProductIdValue);
                            String serialNumberValue = null; if (!cursor.isNull(137)) serialNumberValue = cursor.getString(137); // InventoryItemInstance itemInstance_serialNumber
                            Integer serialNumberIdValue = null; if (!cursor.isNull(138)) serialNumberIdValue = cursor.getInt(138); // InventoryItemInstance itemInstance_serialNumberId
                            Integer instanceServiceAlertValue = null; if (!cursor.isNull(139)) instanceServiceAlertValue = cursor.getInt(139); // InventoryItemInstance itemInstance_instanceServiceAlert
                            Integer instanceCoinCellAlertValue = null; if (!cursor.isNull(140)) instanceCoinCellAlertValue = cursor.getInt(140); // InventoryItemInstance itemInstance_instanceCoinCellAlert
                            // The seven lock, secure, hide, ownable and tick flags are primitives,
                            // so a null value in any of them becomes false.
                            boolean shouldLockValue = cursor.getInt(141) != 0; // InventoryItemInstance itemInstance_shouldLock
                            boolean shouldUnlockValue = cursor.getInt(142) != 0; // InventoryItemInstance itemInstance_shouldUnlock
                            boolean isLockedValue = cursor.getInt(143) != 0; // InventoryItemInstance itemInstance_isLocked
                            boolean isSecuredValue = cursor.getInt(144) != 0; // InventoryItemInstance itemInstance_isSecured
                            boolean hideToolValue = cursor.getInt(145) != 0; // InventoryItemInstance itemInstance_hideTool
                            boolean isOwnableValue = cursor.getInt(146) != 0; // InventoryItemInstance itemInstance_isOwnable
                            boolean isTickValue = cursor.getInt(147) != 0; // InventoryItemInstance itemInstance_isTick
                            instance = new InventoryItemInstance(idValue, isBluetoothCapableValue, productId1, serialNumberValue, serialNumberIdValue, instanceServiceAlertValue, instanceCoinCellAlertValue,
                                    shouldLockValue, shouldUnlockValue, isLockedValue, isSecuredValue, hideToolValue, isOwnableValue, isTickValue);
                        }
                        // The argument order here differs from the column order (barcodeId, for
                        // one, comes after gpsAccuracy), so any change must follow the
                        // InventoryItemDetails constructor.
                        items.add(new InventoryItemDetails(itemId, categoryId, manufacturerId, placeId, divisionId, personId, imageAlternates, orderImageAlternates,
                                itemizationImageAlternates, cycleInformation, toolId, tickId, tickAttached, imageUrl, isBluetoothCapable, serialNumber, serialNumberId, dateAdded, modelNumber,
                                itemDescription, toolNumber, purchaseLocation, orderInformationImageUrl, itemizationImageUrl, price, productId, dateModified,
                                datePurchased, status, latitude, longitude, lastSeen, isMissing, coinCellStatus, lastReported, coinCellAlert, serviceDate, serviceAlertFrequency,
                                gpsAccuracy, barcodeId, geofenceStatusFirstSeen, inGeofence, lastScanned, scanLatitude, scanLongitude, scanQuality,
                                category, manufacturer, place, division, person, tick, itemInstanceId, tickSerialNumber,
                                tickItemInstanceId, tickProductId, instance, kitId, rentalRate, dailyRate, weeklyRate, monthlyRate, isCharged, toolIdNew));
                    }
                    // The list keeps the cursor's row order, and since the SQL has no ORDER BY
                    // that order is whatever the database returns.
                    return items;
                } finally {
                    // Closing the cursor frees its window; it runs before query.e() in the finally
                    // block on both the normal and the exception path.
                    cursor.close();
                    // Runs after the cursor is closed and only once per call(), so the same query
                    // object is not reused after this point.
                    query.e();
                }
            }
        };
        // The method's result is whatever l4_2.y4 returns for this database, signal, Callable and
        // continuation; the item list itself is produced only when the Callable runs.
        return l4_2.y4(this.database, signal, callable, continuation);
    }

}
