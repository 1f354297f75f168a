/*
 * Loads one inventory item together with the rows it points at (category, division, manufacturer,
 * person, place, tick and item instance) and maps the single joined row into an
 * InventoryItemDetails. observeInventoryItem builds one statement, gives it the item id, and
 * passes the database, the watched table names and a Callable to l4_2.w4, whose result is the
 * returned Flow. Each time the Callable runs, it opens a fresh cursor, reads the first row by
 * fixed column index, and turns stored numbers and strings into Dates, ProductIds, ToolIds and
 * other types through converter classes. It also groups runs of columns into nested objects, and
 * closes the cursor before returning. The Callable and its finalize share the statement object.
 */
package app.inventory.dao;

import K4.l4_2;

import android.database.Cursor;

import app.common.text.ModelConverters;
import app.divisions.data.DivisionEntity;
import app.util.Helpers;

import categories.CategoryRow;

import com.google.android.gms.internal.measurement.U_2;

import converters.DateConverter;
import converters.ProductIdConverter;

import i2.u_2;
import i2.z_2;

import instances.InventoryItemInstance;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import m2.b_2;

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
 * Pairs the database handle with a set of per-instance converter objects; the conversion calls in
 * the query body are made through static methods on the converters' classes rather than through
 * these instances.
 */
public final class InventoryItemDao extends BaseDao {

    /**
     * Product ids are turned from a nullable Integer into ProductId through the static
     * ProductIdConverter.toProductId at four columns: the item's own product id, the item's tick
     * product id, the joined tick row's product id and the joined instance's product id.
     */
    public final ProductIdConverter productIdConverter = new ProductIdConverter();
    /**
     * Despite its name, this is a Helpers instance; the shown query uses Helpers.parseToolId once,
     * for the toolId column, turning its nullable text into a ToolId.
     */
    public final Helpers toolIdConverter = new Helpers();
    /**
     * The place_geofence column holds text that ModelConverters.parseGeofence turns into a
     * Geofence; this field is touched just before that call.
     */
    public final ModelConverters geofenceConverter = new ModelConverters();
    /**
     * The tick_mpbid text column is passed to the static U_2.e, whose result is stored as an Mpbid
     * for the joined tick row.
     */
    public final U_2 mpbidConverter = new U_2();
    /**
     * Handle that is given both to l4_2.w4 when the Flow is built and to b_2.b every time the
     * Callable opens a cursor.
     */
    public final u_2 database;
    public final ItemAdapter itemAdapter;

    /**
     * Stores both collaborators as given, without checks; nothing here runs a query, so the
     * database is first touched when observeInventoryItem is called.
     */
    public InventoryItemDao(u_2 database, ItemAdapter itemAdapter) {
        this.database = database;
        this.itemAdapter = itemAdapter;
    }

    // Emits the item with its joined rows again whenever one of the listed tables changes.
    @Override
    public final Flow<InventoryItemDetails> observeInventoryItem(int itemId) {
        TreeMap<Integer, z_2> queryPool = z_2.F1;
        // The inner SELECT * left-joins seven tables onto InventoryItem, so an item row still
        // comes back when any related row is absent; the columns from that table then read as
        // NULL. The outer SELECT lists every column by name, and that list fixes the cursor
        // positions 0 to 147 used below. Adding, removing or reordering a name shifts every later
        // index. The Instance join matches on either itemInstanceId or tickItemInstanceId, so an
        // item whose two keys point at two different instance rows yields two result rows.
        z_2 statement = z_2.a_2.a(1,
                "SELECT `itemId`, `categoryId`, `manufacturerId`, `placeId`, `divisionId`, `personId`, `tickToolId`, `tickId`, `tickAttached`, `imageUrl`, `isBluetoothCapable`, `serialNumber`, `serialNumberId`, `dateAdded`, `modelNumber`, `itemDescription`, `barcodeId`, `toolNumber`, `purchaseLocation`, `orderInformationImageUrl`, `itemizationImageUrl`, `price`, `productId`, `dateModified`, `datePurchased`, `status`, `latitude`, `longitude`, `lastSeen`, `isMissing`, `coinCellStatus`, `lastReported`, `coinCellAlert`, `serviceDate`, `serviceAlertFrequency`, `gpsAccuracy`, `geofenceStatusFirstSeen`, `inGeofence`, `lastScanned`, `scanLatitude`, `scanLongitude`, `scanQuality`, `itemInstanceId`, `tickSerialNumber`, `tickItemInstanceId`, `tickProductId`, `kitId`, `rentalRate`, `dailyRate`, `weeklyRate`, `monthlyRate`, `isCharged`, `toolId`, `smallUrl`, `mediumUrl`, `largeUrl`, `orderInfosmallUrl`, `orderInfomediumUrl`, `orderInfolargeUrl`, `itemizationsmallUrl`, `itemizationmediumUrl`, `itemizationlargeUrl`, `lastSync`, `cyclesSinceLastService`, `cyclesServiceAlert`, `totalCycles`, `cyclesUntilNextService`, `category_categoryId`, `category_categoryName`, `category_parentCategoryId`, `division_divisionId`, `division_divisionName`, `manufacturer_manufacturerId`, `manufacturer_manufacturerName`, `manufacturer_isPrimary`, `person_personId`, `person_personName`, `person_firstName`, `person_lastName`, `person_email`, `person_phone`, `person_divisionId`, `person_imageUrl`, `person_createdOn`, `person_employeeId`, `person_invitationExpires`, `person_inviteStatusChanged`, `person_inviteStatus`, `person_roleId`, `person_lastUsedApp`, `person_locationServicesEnabled`, `person_isActive`, `person_hasAccountUserId`, `person_originalRoleId`, `person_isCurrentAccount`, `place_placeId`, `place_itemCount`, `place_placeName`, `place_jobNumber`, `place_startDate`, `place_endDate`, `place_typeId`, `place_latitude`, `place_longitude`, `place_licensePlate`, `place_vehicleMake`, `place_vehicleModel`, `place_vehicleYear`, `place_address`, `place_addressLine`, `place_cityStateZip`, `place_imageUrl`, `place_phoneNumber`, `place_divisionId`, `place_peopleCount`, `place_missingToolCount`, `place_notSeenInFiveDaysToolCount`, `place_needsServiceToolCount`, `place_needsActionToolCount`, `place_seenOutsideGeofenceCount`, `place_personIds`, `place_geofence`, `place_rentalRateSheetId`, `tick_id`, `tick_mpbid`, `tick_productId`, `tick_serialNumberId`, `tick_serialNumber`, `tick_coinCellStatus`, `tick_latitude`, `tick_longitude`, `tick_lastSeen`, `tick_lastReported`, `tick_attachedOn`, `itemInstance_id`, `itemInstance_isBluetoothCapable`, `itemInstance_productId`, `itemInstance_serialNumber`, `itemInstance_serialNumberId`, `itemInstance_instanceServiceAlert`, `itemInstance_instanceCoinCellAlert`, `itemInstance_shouldLock`, `itemInstance_shouldUnlock`, `itemInstance_isLocked`, `itemInstance_isSecured`, `itemInstance_hideTool`, `itemInstance_isOwnable`, `itemInstance_isTick` FROM (\n" +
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
                "    )"
        );
        // itemId is handed to the statement at index 1, the position of the lone ? in WHERE itemId
        // = ?.
        statement.F0(1, itemId);
        // The array holds real table names, not SQL aliases, which is why InventoryItemInstance
        // appears here although the query refers to it as Instance. A table joined into the query
        // but left out of this list would not be among the tables the Flow is tied to.
        return l4_2.w4(this.database, new String[]{"InventoryItem", "Category", "Division", "Manufacturer", "Person", "Place", "Tick", "InventoryItemInstance"}, new Callable<InventoryItemDetails>() {
            // Runs the query and builds one result per invocation, so repeated calls read current
            // table contents rather than a cached object.
            @Override
            public final InventoryItemDetails call() {
                // Captures the outer DAO so the converter fields and static accessors can be
                // reached from inside the anonymous Callable.
                InventoryItemDao dao = InventoryItemDao.this;
                // A new cursor is obtained for each invocation from the database and the shared
                // statement; the finally block below closes it on every path.
                Cursor cursor = b_2.b(dao.database, statement);
                // The try spans all column reads and conversions, so a throw from any converter
                // still reaches the close below.
                try {
                    // moveToFirst is false when no InventoryItem row has the given id, which leads
                    // to the null return. When it is true only this first row is read. If the OR
                    // join on Instance produced two rows, the second is never looked at.
                    if (cursor.moveToFirst()) {
                        // The first six columns are read with getInt or getLong without an isNull
                        // check and kept as primitives; placeId is an int while the other three
                        // foreign keys are longs.
                        int rowItemId = cursor.getInt(0);
                        long categoryId = cursor.getLong(1);
                        long manufacturerId = cursor.getLong(2);
                        int placeId = cursor.getInt(3);
                        long divisionId = cursor.getLong(4);
                        long personId = cursor.getLong(5);
                        // Nullable columns use the pattern of checking isNull before reading, so a
                        // stored NULL becomes Java null instead of the number or string the getter
                        // would otherwise return.
                        String tickToolId = cursor.isNull(6) ? null : cursor.getString(6);
                        Integer tickId = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                        Integer tickAttachedValue = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
                        // Flags stored as integers become a three-state Boolean: NULL gives null,
                        // 0 gives false and any other value, for example 1 or 7, gives true.
                        Boolean tickAttached = tickAttachedValue == null ? null : Boolean.valueOf(tickAttachedValue.intValue() != 0);
                        String imageUrl = cursor.isNull(9) ? null : cursor.getString(9);
                        // This flag is read with getInt and no isNull check, so it always becomes
                        // a primitive boolean that is true only for a nonzero value.
                        boolean isBluetoothCapable = cursor.getInt(10) != 0;
                        String serialNumber = cursor.isNull(11) ? null : cursor.getString(11);
                        Integer serialNumberId = cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12));
                        Long dateAddedValue = cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        // Dates are stored as nullable longs and converted by the static
                        // DateConverter.toDate. The same two steps, reading a Long and then
                        // converting it, repeat for every date column in this method, including
                        // those of the person, place and tick rows.
                        Date dateAdded = DateConverter.toDate(dateAddedValue);
                        String modelNumber = cursor.isNull(14) ? null : cursor.getString(14);
                        String itemDescription = cursor.isNull(15) ? null : cursor.getString(15);
                        String barcodeId = cursor.isNull(16) ? null : cursor.getString(16);
                        String toolNumber = cursor.isNull(17) ? null : cursor.getString(17);
                        String purchaseLocation = cursor.isNull(18) ? null : cursor.getString(18);
                        String orderInformationImageUrl = cursor.isNull(19) ? null : cursor.getString(19);
                        String itemizationImageUrl = cursor.isNull(20) ? null : cursor.getString(20);
                        // Price is kept as a nullable Double, so a missing price stays distinct
                        // from a price of 0.0.
                        Double price = cursor.isNull(21) ? null : Double.valueOf(cursor.getDouble(21));
                        Integer productIdValue = cursor.isNull(22) ? null : Integer.valueOf(cursor.getInt(22));
                        InventoryItemDao.getProductIdConverter(dao).getClass();
                        // First of the four ProductId conversions; the Integer read from column 22
                        // is passed through unchanged, null included.
                        ProductId productId = ProductIdConverter.toProductId(productIdValue);
                        Long dateModifiedValue = cursor.isNull(23) ? null : Long.valueOf(cursor.getLong(23));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date dateModified = DateConverter.toDate(dateModifiedValue);
                        Long datePurchasedValue = cursor.isNull(24) ? null : Long.valueOf(cursor.getLong(24));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date datePurchased = DateConverter.toDate(datePurchasedValue);
                        Integer status = cursor.isNull(25) ? null : Integer.valueOf(cursor.getInt(25));
                        Double latitude = cursor.isNull(26) ? null : Double.valueOf(cursor.getDouble(26));
                        Double longitude = cursor.isNull(27) ? null : Double.valueOf(cursor.getDouble(27));
                        Long lastSeenValue = cursor.isNull(28) ? null : Long.valueOf(cursor.getLong(28));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date lastSeen = DateConverter.toDate(lastSeenValue);
                        Integer isMissingValue = cursor.isNull(29) ? null : Integer.valueOf(cursor.getInt(29));
                        // isMissing here, and inGeofence and isCharged further down, follow the
                        // same three-state rule as tickAttached: null, zero or nonzero.
                        Boolean isMissing = isMissingValue == null ? null : Boolean.valueOf(isMissingValue.intValue() != 0);
                        Integer coinCellStatus = cursor.isNull(30) ? null : Integer.valueOf(cursor.getInt(30));
                        Long lastReportedValue = cursor.isNull(31) ? null : Long.valueOf(cursor.getLong(31));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date lastReported = DateConverter.toDate(lastReportedValue);
                        Integer coinCellAlert = cursor.isNull(32) ? null : Integer.valueOf(cursor.getInt(32));
                        Long serviceDateValue = cursor.isNull(33) ? null : Long.valueOf(cursor.getLong(33));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date serviceDate = DateConverter.toDate(serviceDateValue);
                        Integer serviceAlertFrequency = cursor.isNull(34) ? null : Integer.valueOf(cursor.getInt(34));
                        Integer gpsAccuracy = cursor.isNull(35) ? null : Integer.valueOf(cursor.getInt(35));
                        Long geofenceStatusFirstSeenValue = cursor.isNull(36) ? null : Long.valueOf(cursor.getLong(36));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date geofenceStatusFirstSeen = DateConverter.toDate(geofenceStatusFirstSeenValue);
                        Integer inGeofenceValue = cursor.isNull(37) ? null : Integer.valueOf(cursor.getInt(37));
                        Boolean inGeofence = inGeofenceValue == null ? null : Boolean.valueOf(inGeofenceValue.intValue() != 0);
                        Long lastScannedValue = cursor.isNull(38) ? null : Long.valueOf(cursor.getLong(38));
                        InventoryItemDao.getDateConverter(dao).getClass();
                        Date lastScanned = DateConverter.toDate(lastScannedValue);
                        Double scanLatitude = cursor.isNull(39) ? null : Double.valueOf(cursor.getDouble(39));
                        Double scanLongitude = cursor.isNull(40) ? null : Double.valueOf(cursor.getDouble(40));
                        Integer scanQuality = cursor.isNull(41) ? null : Integer.valueOf(cursor.getInt(41));
                        // Columns 42 and 44, itemInstanceId and tickItemInstanceId, are the two
                        // keys the OR condition of the Instance join compares against.
                        Long itemInstanceId = cursor.isNull(42) ? null : Long.valueOf(cursor.getLong(42));
                        String tickSerialNumber = cursor.isNull(43) ? null : cursor.getString(43);
                        Long tickItemInstanceId = cursor.isNull(44) ? null : Long.valueOf(cursor.getLong(44));
                        Integer tickProductIdValue = cursor.isNull(45) ? null : Integer.valueOf(cursor.getInt(45));
                        InventoryItemDao.getProductIdConverter(dao).getClass();
                        // Converts the product id held on the item for its tick, which is separate
                        // from the tick_productId column of the joined Tick row handled further
                        // down.
                        ProductId tickProductId = ProductIdConverter.toProductId(tickProductIdValue);
                        Long kitId = cursor.isNull(46) ? null : Long.valueOf(cursor.getLong(46));
                        // rentalRate and the daily, weekly and monthly rates are four independent
                        // nullable Doubles; none is derived from another here.
                        Double rentalRate = cursor.isNull(47) ? null : Double.valueOf(cursor.getDouble(47));
                        Double dailyRate = cursor.isNull(48) ? null : Double.valueOf(cursor.getDouble(48));
                        Double weeklyRate = cursor.isNull(49) ? null : Double.valueOf(cursor.getDouble(49));
                        Double monthlyRate = cursor.isNull(50) ? null : Double.valueOf(cursor.getDouble(50));
                        Integer isChargedValue = cursor.isNull(51) ? null : Integer.valueOf(cursor.getInt(51));
                        Boolean isCharged = isChargedValue == null ? null : Boolean.valueOf(isChargedValue.intValue() != 0);
                        String toolIdValue = cursor.isNull(52) ? null : cursor.getString(52);
                        dao.toolIdConverter.getClass();
                        // The toolId text, possibly null, is parsed into a ToolId through the
                        // static Helpers.parseToolId.
                        ToolId toolId = Helpers.parseToolId(toolIdValue);
                        ImageAlternates imageAlternates;
                        // An ImageAlternates object is built unless all three of smallUrl,
                        // mediumUrl and largeUrl are NULL. For example, if only mediumUrl is set,
                        // the object is still created with small and large left null.
                        if (cursor.isNull(53) && cursor.isNull(54) && cursor.isNull(55)) {
                            imageAlternates = null;
                        } else {
                            imageAlternates = new ImageAlternates(cursor.isNull(53) ? null : cursor.getString(53), cursor.isNull(54) ? null : cursor.getString(54), cursor.isNull(55) ? null : cursor.getString(55));
                        }
                        ImageAlternates orderInfoAlternates;
                        // The same all-three-null rule applies to the order-information image
                        // sizes in columns 56 to 58.
                        if (cursor.isNull(56) && cursor.isNull(57) && cursor.isNull(58)) {
                            orderInfoAlternates = null;
                        } else {
                            orderInfoAlternates = new ImageAlternates(cursor.isNull(56) ? null : cursor.getString(56), cursor.isNull(57) ? null : cursor.getString(57), cursor.isNull(58) ? null : cursor.getString(58));
                        }
                        ImageAlternates itemizationAlternates;
                        // The same all-three-null rule applies to the itemization image sizes in
                        // columns 59 to 61.
                        if (cursor.isNull(59) && cursor.isNull(60) && cursor.isNull(61)) {
                            itemizationAlternates = null;
                        } else {
                            itemizationAlternates = new ImageAlternates(cursor.isNull(59) ? null : cursor.getString(59), cursor.isNull(60) ? null : cursor.getString(60), cursor.isNull(61) ? null : cursor.getString(61));
                        }
                        CycleInformation cycleInformation;
                        // CycleInformation covers five columns: lastSync as text, then four
                        // nullable integer cycle counts. It is left null only when all five are
                        // NULL, so a row holding just totalCycles still produces an object.
                        if (cursor.isNull(62) && cursor.isNull(63) && cursor.isNull(64) && cursor.isNull(65) && cursor.isNull(66)) {
                            cycleInformation = null;
                        } else {
                            cycleInformation = new CycleInformation(cursor.isNull(62) ? null : cursor.getString(62), cursor.isNull(63) ? null : Integer.valueOf(cursor.getInt(63)), cursor.isNull(64) ? null : Integer.valueOf(cursor.getInt(64)), cursor.isNull(65) ? null : Integer.valueOf(cursor.getInt(65)), cursor.isNull(66) ? null : Integer.valueOf(cursor.getInt(66)));
                        }
                        CategoryRow category;
                        // With no matching Category row the left join leaves all three category
                        // columns NULL, and category stays null. A Category row with any non-null
                        // column produces an object.
                        if (cursor.isNull(67) && cursor.isNull(68) && cursor.isNull(69)) {
                            category = null;
                        } else {
                            // The category key is read with getLong and no isNull check; this
                            // branch is reached only when at least one of the three category
                            // columns is non-null.
                            long categoryRowId = cursor.getLong(67);
                            String categoryName = cursor.isNull(68) ? null : cursor.getString(68);
                            Long parentCategoryId = cursor.isNull(69) ? null : Long.valueOf(cursor.getLong(69));
                            // The constructor takes the id, then the parent id, then the name,
                            // which is not the column order of name before parent id; keep this
                            // order if either column changes.
                            category = new CategoryRow(categoryRowId, parentCategoryId, categoryName);
                        }
                        DivisionEntity division;
                        // The division object needs both of its two columns NULL to be skipped;
                        // its key is read without a null check.
                        if (cursor.isNull(70) && cursor.isNull(71)) {
                            division = null;
                        } else {
                            division = new DivisionEntity(cursor.getLong(70), cursor.isNull(71) ? null : cursor.getString(71));
                        }
                        Manufacturer manufacturer;
                        // The manufacturer is built unless all three of its columns are NULL;
                        // isPrimary becomes a primitive boolean that is true for any nonzero
                        // value.
                        if (cursor.isNull(72) && cursor.isNull(73) && cursor.isNull(74)) {
                            manufacturer = null;
                        } else {
                            manufacturer = new Manufacturer(cursor.getLong(72), cursor.isNull(73) ? null : cursor.getString(73), cursor.getInt(74) != 0);
                        }
                        PersonImpl person;
                        // All twenty person columns, 75 to 94, must be NULL for person to stay
                        // null, which is what the left join gives when personId matches no Person
                        // row.
                        if (cursor.isNull(75) && cursor.isNull(76) && cursor.isNull(77) && cursor.isNull(78) && cursor.isNull(79) && cursor.isNull(80) && cursor.isNull(81) && cursor.isNull(82) && cursor.isNull(83) && cursor.isNull(84) && cursor.isNull(85) && cursor.isNull(86) && cursor.isNull(87) && cursor.isNull(88) && cursor.isNull(89) && cursor.isNull(90) && cursor.isNull(91) && cursor.isNull(92) && cursor.isNull(93) && cursor.isNull(94)) {
                            person = null;
                        } else {
                            long personRowId = cursor.getLong(75);
                            String personName = cursor.isNull(76) ? null : cursor.getString(76);
                            String firstName = cursor.isNull(77) ? null : cursor.getString(77);
                            String lastName = cursor.isNull(78) ? null : cursor.getString(78);
                            String email = cursor.isNull(79) ? null : cursor.getString(79);
                            String phone = cursor.isNull(80) ? null : cursor.getString(80);
                            Long personDivisionId = cursor.isNull(81) ? null : Long.valueOf(cursor.getLong(81));
                            String personImageUrl = cursor.isNull(82) ? null : cursor.getString(82);
                            Long createdOnValue = cursor.isNull(83) ? null : Long.valueOf(cursor.getLong(83));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            // The person's createdOn, invitationExpires, inviteStatusChanged and
                            // lastUsedApp columns all go through the same DateConverter.toDate
                            // step.
                            Date createdOn = DateConverter.toDate(createdOnValue);
                            String employeeId = cursor.isNull(84) ? null : cursor.getString(84);
                            Long invitationExpiresValue = cursor.isNull(85) ? null : Long.valueOf(cursor.getLong(85));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date invitationExpires = DateConverter.toDate(invitationExpiresValue);
                            Long inviteStatusChangedValue = cursor.isNull(86) ? null : Long.valueOf(cursor.getLong(86));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date inviteStatusChanged = DateConverter.toDate(inviteStatusChangedValue);
                            Integer inviteStatus = cursor.isNull(87) ? null : Integer.valueOf(cursor.getInt(87));
                            Long roleId = cursor.isNull(88) ? null : Long.valueOf(cursor.getLong(88));
                            Long lastUsedAppValue = cursor.isNull(89) ? null : Long.valueOf(cursor.getLong(89));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date lastUsedApp = DateConverter.toDate(lastUsedAppValue);
                            Integer locationServicesEnabledValue = cursor.isNull(90) ? null : Integer.valueOf(cursor.getInt(90));
                            Boolean locationServicesEnabled = locationServicesEnabledValue == null ? null : Boolean.valueOf(locationServicesEnabledValue.intValue() != 0);
                            // isActive and hasAccountUserId are read without isNull checks into
                            // primitive booleans, unlike locationServicesEnabled and
                            // isCurrentAccount, which keep null.
                            boolean isActive = cursor.getInt(91) != 0;
                            boolean hasAccountUserId = cursor.getInt(92) != 0;
                            Long originalRoleId = cursor.isNull(93) ? null : Long.valueOf(cursor.getLong(93));
                            Integer isCurrentAccountValue = cursor.isNull(94) ? null : Integer.valueOf(cursor.getInt(94));
                            Boolean isCurrentAccount = isCurrentAccountValue == null ? null : Boolean.valueOf(isCurrentAccountValue.intValue() != 0);
                            // Arguments are passed in the same order the person columns appear in
                            // the SELECT list.
                            person = new PersonImpl(personRowId, personName, firstName, lastName, email, phone, personDivisionId, personImageUrl, createdOn, employeeId, invitationExpires, inviteStatusChanged, inviteStatus, roleId, lastUsedApp, locationServicesEnabled, isActive, hasAccountUserId, originalRoleId, isCurrentAccount);
                        }
                        PlaceImpl place;
                        // The place object spans twenty-eight columns, 95 to 122, and is skipped
                        // only when every one of them is NULL.
                        if (cursor.isNull(95) && cursor.isNull(96) && cursor.isNull(97) && cursor.isNull(98) && cursor.isNull(99) && cursor.isNull(100) && cursor.isNull(101) && cursor.isNull(102) && cursor.isNull(103) && cursor.isNull(104) && cursor.isNull(105) && cursor.isNull(106) && cursor.isNull(107) && cursor.isNull(108) && cursor.isNull(109) && cursor.isNull(110) && cursor.isNull(111) && cursor.isNull(112) && cursor.isNull(113) && cursor.isNull(114) && cursor.isNull(115) && cursor.isNull(116) && cursor.isNull(117) && cursor.isNull(118) && cursor.isNull(119) && cursor.isNull(120) && cursor.isNull(121) && cursor.isNull(122)) {
                            place = null;
                        } else {
                            int placeRowId = cursor.getInt(95);
                            Integer itemCount = cursor.isNull(96) ? null : Integer.valueOf(cursor.getInt(96));
                            String placeName = cursor.isNull(97) ? null : cursor.getString(97);
                            String jobNumber = cursor.isNull(98) ? null : cursor.getString(98);
                            Long startDateValue = cursor.isNull(99) ? null : Long.valueOf(cursor.getLong(99));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date startDate = DateConverter.toDate(startDateValue);
                            Long endDateValue = cursor.isNull(100) ? null : Long.valueOf(cursor.getLong(100));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date endDate = DateConverter.toDate(endDateValue);
                            // typeId is read as a primitive int with no isNull check, while every
                            // other place attribute except the key is nullable.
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
                            InventoryItemDao.getDateConverter(dao).getClass();
                            // The place_personIds text is turned into a raw List by
                            // DateConverter.toList; a NULL column passes null into that call.
                            List personIds = DateConverter.toList(personIdsValue);
                            String geofenceValue = cursor.isNull(121) ? null : cursor.getString(121);
                            dao.geofenceConverter.getClass();
                            // The geofence text is parsed into a Geofence by the static
                            // ModelConverters.parseGeofence.
                            Geofence geofence = ModelConverters.parseGeofence(geofenceValue);
                            Long rentalRateSheetId = cursor.isNull(122) ? null : Long.valueOf(cursor.getLong(122));
                            // The arguments follow PlaceImpl's constructor rather than column
                            // order: seenOutsideGeofenceCount, read from column 119, is passed
                            // ahead of needsActionToolCount, read from column 118. Check the
                            // constructor before moving either one.
                            place = new PlaceImpl(placeRowId, itemCount, placeName, jobNumber, startDate, endDate, typeId, placeLatitude, placeLongitude, licensePlate, vehicleMake, vehicleModel, vehicleYear, address, addressLine, cityStateZip, placeImageUrl, phoneNumber, placeDivisionId, peopleCount, missingToolCount, notSeenInFiveDaysToolCount, needsServiceToolCount, seenOutsideGeofenceCount, needsActionToolCount, personIds, geofence, rentalRateSheetId);
                        }
                        Tick tick;
                        // The tick object covers the eleven columns 123 to 133 and is skipped only
                        // when all are NULL, as happens when the item's tickId matches no Tick
                        // row.
                        if (cursor.isNull(123) && cursor.isNull(124) && cursor.isNull(125) && cursor.isNull(126) && cursor.isNull(127) && cursor.isNull(128) && cursor.isNull(129) && cursor.isNull(130) && cursor.isNull(131) && cursor.isNull(132) && cursor.isNull(133)) {
                            tick = null;
                        } else {
                            int tickRowId = cursor.getInt(123);
                            String mpbidValue = cursor.isNull(124) ? null : cursor.getString(124);
                            dao.mpbidConverter.getClass();
                            // The Mpbid text is converted through the static U_2.e; a NULL column
                            // passes null into that call.
                            Mpbid mpbid = U_2.e(mpbidValue);
                            Integer tickRowProductIdValue = cursor.isNull(125) ? null : Integer.valueOf(cursor.getInt(125));
                            InventoryItemDao.getProductIdConverter(dao).getClass();
                            ProductId tickRowProductId = ProductIdConverter.toProductId(tickRowProductIdValue);
                            // The tick's serial number id is read as a primitive int without an
                            // isNull check, while the item-level serialNumberId at column 12 is
                            // nullable.
                            int tickSerialNumberId = cursor.getInt(126);
                            String tickRowSerialNumber = cursor.isNull(127) ? null : cursor.getString(127);
                            Integer tickCoinCellStatus = cursor.isNull(128) ? null : Integer.valueOf(cursor.getInt(128));
                            Double tickLatitude = cursor.isNull(129) ? null : Double.valueOf(cursor.getDouble(129));
                            Double tickLongitude = cursor.isNull(130) ? null : Double.valueOf(cursor.getDouble(130));
                            Long tickLastSeenValue = cursor.isNull(131) ? null : Long.valueOf(cursor.getLong(131));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date tickLastSeen = DateConverter.toDate(tickLastSeenValue);
                            Long tickLastReportedValue = cursor.isNull(132) ? null : Long.valueOf(cursor.getLong(132));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date tickLastReported = DateConverter.toDate(tickLastReportedValue);
                            Long attachedOnValue = cursor.isNull(133) ? null : Long.valueOf(cursor.getLong(133));
                            InventoryItemDao.getDateConverter(dao).getClass();
                            Date attachedOn = DateConverter.toDate(attachedOnValue);
                            // Arguments are in column order, ending with the three dates lastSeen,
                            // lastReported and attachedOn.
                            tick = new Tick(tickRowId, mpbid, tickRowProductId, tickSerialNumberId, tickRowSerialNumber, tickCoinCellStatus, tickLatitude, tickLongitude, tickLastSeen, tickLastReported, attachedOn);
                        }
                        InventoryItemInstance instance;
                        // The instance object spans the fourteen columns 134 to 147. It is built
                        // from whichever instance row the OR join matched, whether that row came
                        // through itemInstanceId or through tickItemInstanceId.
                        if (cursor.isNull(134) && cursor.isNull(135) && cursor.isNull(136) && cursor.isNull(137) && cursor.isNull(138) && cursor.isNull(139) && cursor.isNull(140) && cursor.isNull(141) && cursor.isNull(142) && cursor.isNull(143) && cursor.isNull(144) && cursor.isNull(145) && cursor.isNull(146) && cursor.isNull(147)) {
                            instance = null;
                        } else {
                            // Even inside this branch the instance id stays a nullable Long, since
                            // the branch can be entered because some other instance column is
                            // non-null.
                            Long instanceId = cursor.isNull(134) ? null : Long.valueOf(cursor.getLong(134));
                            Integer instanceBluetoothValue = cursor.isNull(135) ? null : Integer.valueOf(cursor.getInt(135));
                            Boolean instanceBluetoothCapable = instanceBluetoothValue == null ? null : Boolean.valueOf(instanceBluetoothValue.intValue() != 0);
                            Integer instanceProductIdValue = cursor.isNull(136) ? null : Integer.valueOf(cursor.getInt(136));
                            InventoryItemDao.getProductIdConverter(dao).getClass();
                            ProductId instanceProductId = ProductIdConverter.toProductId(instanceProductIdValue);
                            String instanceSerialNumber = cursor.isNull(137) ? null : cursor.getString(137);
                            Integer instanceSerialNumberId = cursor.isNull(138) ? null : Integer.valueOf(cursor.getInt(138));
                            Integer instanceServiceAlert = cursor.isNull(139) ? null : Integer.valueOf(cursor.getInt(139));
                            Integer instanceCoinCellAlert = cursor.isNull(140) ? null : Integer.valueOf(cursor.getInt(140));
                            // The seven lock, visibility, ownership and tick flags are read with
                            // getInt and no isNull checks, so each becomes a primitive boolean
                            // that is true only for a nonzero value.
                            boolean shouldLock = cursor.getInt(141) != 0;
                            boolean shouldUnlock = cursor.getInt(142) != 0;
                            boolean isLocked = cursor.getInt(143) != 0;
                            boolean isSecured = cursor.getInt(144) != 0;
                            boolean hideTool = cursor.getInt(145) != 0;
                            boolean isOwnable = cursor.getInt(146) != 0;
                            boolean isTick = cursor.getInt(147) != 0;
                            instance = new InventoryItemInstance(instanceId, instanceBluetoothCapable, instanceProductId, instanceSerialNumber, instanceSerialNumberId, instanceServiceAlert, instanceCoinCellAlert, shouldLock, shouldUnlock, isLocked, isSecured, hideTool, isOwnable, isTick);
                        }
                        // The argument order follows InventoryItemDetails' constructor, not the
                        // column order. The four grouped objects (three image sets and cycle info)
                        // come right after personId, barcodeId is passed after gpsAccuracy, and
                        // the seven joined objects sit between scanQuality and itemInstanceId.
                        return new InventoryItemDetails(rowItemId, categoryId, manufacturerId, placeId, divisionId, personId, imageAlternates, orderInfoAlternates, itemizationAlternates, cycleInformation, tickToolId, tickId, tickAttached, imageUrl, isBluetoothCapable, serialNumber, serialNumberId, dateAdded, modelNumber, itemDescription, toolNumber, purchaseLocation, orderInformationImageUrl, itemizationImageUrl, price, productId, dateModified, datePurchased, status, latitude, longitude, lastSeen, isMissing, coinCellStatus, lastReported, coinCellAlert, serviceDate, serviceAlertFrequency, gpsAccuracy, barcodeId, geofenceStatusFirstSeen, inGeofence, lastScanned, scanLatitude, scanLongitude, scanQuality, category, manufacturer, place, division, person, tick, itemInstanceId, tickSerialNumber, tickItemInstanceId, tickProductId, instance, kitId, rentalRate, dailyRate, weeklyRate, monthlyRate, isCharged, toolId);
                    }
                    // Reached when the cursor has no first row, for example an itemId that no
                    // InventoryItem row carries, so call returns null instead of an
                    // InventoryItemDetails.
                    return null;
                } finally {
                    // Runs after either return and also when a read or a converter throws, so no
                    // cursor from this invocation stays open.
                    cursor.close();
                }
            }

            // finalize is invoked by the Java garbage collector before the Callable is reclaimed,
            // at a time the collector chooses. The statement therefore stays reachable for as long
            // as the Callable is.
            @Override
            public final void finalize() {
                // Calls e on the same statement object that every invocation of call used, and
                // does so only once, from this finalize.
                statement.e();
            }
        });
    }
}
