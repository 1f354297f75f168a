/*
 * Turns InventoryItem objects into SQL parameter lists for a 67-column InventoryItem table and
 * writes them through the database given to the constructor. The constructor builds an insert
 * binder whose SQL is INSERT OR REPLACE, and an update binder whose SQL adds a WHERE on itemId as
 * a 68th placeholder. Both binders walk the entity field by field in column order. They map
 * tri-state Booleans to 1, 0 or null and dates to Longs through DateConverter, and they pass
 * product and tool ids through their converters. Nested ImageAlternates and CycleInformation
 * objects are flattened into three and five columns. insertAll and saveItems do no writing
 * themselves: each builds a Callable and hands it, with the database and a continuation, to
 * DbCalls.execute. The date converter is fetched lazily and shared under the dao's own lock.
 */
package app.inventory.dao;

import binding.BindUtils;
import com.google.android.gms.internal.measurement.U_2;
import app.common.text.ModelConverters;
import converters.DateConverter;
import converters.ProductIdConverter;
import db.DbCalls;
import entities.InventoryItem;
import java.util.List;
import java.util.concurrent.Callable;

import onekey.data.cycleinformation.CycleInformation;
import onekey.data.imagealternates.ImageAlternates;
import statements.StatementNulls;
import sync.TransactionRunner;
import app.util.Helpers;

// Room data access object for InventoryItem rows.
public final class InventoryItemDao extends BaseDao {
    public static final int ROOT_INDEX = 0;
    /**
     * Left null by the constructor and filled by the first call to getDateConverter, which reads
     * and writes it while holding the dao's monitor. Code that reads the field directly, outside
     * that method, can still see null before the first bind.
     */
    public DateConverter dateConverter;
    /**
     * Created eagerly, unlike dateConverter, so getValueConverter can return it without a lock.
     * The binders themselves call ProductIdConverter.fromProductId statically.
     */
    public final ProductIdConverter productIdConverter = new ProductIdConverter();
    public final Helpers toolIdConverter = new Helpers();
    public final ModelConverters geofenceConverter = new ModelConverters();
    public final U_2 mpbidConverter = new U_2();
    /**
     * Assigned as the constructor's first statement. getDateConverter, saveItems and insertAll all
     * read it, and the binders reach it through getDateConverter, so it must be set before either
     * binder is created.
     */
    public final i2.u_2 database;
    /**
     * Holds the INSERT OR REPLACE binder built in the constructor; insertAll passes whole lists to
     * it.
     */
    public final i2.h_2 adapter;
    public final DeleteAdapter deleteAdapter;

    /**
     * Builds the statement objects against a single database instance and writes nothing. database
     * is assigned before the anonymous binders are created because their bind code reaches it
     * through getDateConverter(InventoryItemDao.this).
     */
    public InventoryItemDao(i2.u_2 roomDatabase) {
        this.database = roomDatabase;
        // Anonymous binder with two overrides: b supplies the SQL text and d fills the
        // placeholders for one entity.
        this.adapter = new i2.h_2(roomDatabase, 1) {
            @Override
            public String b() {
                // The column list fixes the placeholder numbering used in d: the nth back-quoted
                // column takes index n, so itemId is 1, toolId is 53 and cyclesUntilNextService is
                // 67. Adding, removing or reordering a column here means renumbering d to match.
                // Under SQLite's OR REPLACE, a row that collides with an existing one on a
                // uniqueness constraint replaces it instead of failing the insert.
                return "INSERT OR REPLACE INTO `InventoryItem` (`itemId`,`categoryId`,`manufacturerId`,`placeId`,`divisionId`,`personId`,`tickToolId`,`tickId`,`tickAttached`,`imageUrl`,`isBluetoothCapable`,`serialNumber`,`serialNumberId`,`dateAdded`,`modelNumber`,`itemDescription`,`barcodeId`,`toolNumber`,`purchaseLocation`,`orderInformationImageUrl`,`itemizationImageUrl`,`price`,`productId`,`dateModified`,`datePurchased`,`status`,`latitude`,`longitude`,`lastSeen`,`isMissing`,`coinCellStatus`,`lastReported`,`coinCellAlert`,`serviceDate`,`serviceAlertFrequency`,`gpsAccuracy`,`geofenceStatusFirstSeen`,`inGeofence`,`lastScanned`,`scanLatitude`,`scanLongitude`,`scanQuality`,`itemInstanceId`,`tickSerialNumber`,`tickItemInstanceId`,`tickProductId`,`kitId`,`rentalRate`,`dailyRate`,`weeklyRate`,`monthlyRate`,`isCharged`,`toolId`,`smallUrl`,`mediumUrl`,`largeUrl`,`orderInfosmallUrl`,`orderInfomediumUrl`,`orderInfolargeUrl`,`itemizationsmallUrl`,`itemizationmediumUrl`,`itemizationlargeUrl`,`lastSync`,`cyclesSinceLastService`,`cyclesServiceAlert`,`totalCycles`,`cyclesUntilNextService`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final p2.f_2 statement, final Object inventoryItem) {
                // Positions 1 to 6 have no null branch; these six ids are always passed straight
                // to F0.
                statement.F0(1, ((InventoryItem)inventoryItem).itemId);
                statement.F0(2, ((InventoryItem)inventoryItem).categoryId);
                statement.F0(3, ((InventoryItem)inventoryItem).manufacturerId);
                statement.F0(4, ((InventoryItem)inventoryItem).placeId);
                statement.F0(5, ((InventoryItem)inventoryItem).divisionId);
                statement.F0(6, ((InventoryItem)inventoryItem).personId);
                // Null tests read the value into a local first, so the entity field is read only
                // once for both the test and the bind.
                final String tickToolId = ((InventoryItem)inventoryItem).tickToolId;
                if (tickToolId == null) {
                    statement.S0(7);
                }
                else {
                    statement.o0(7, tickToolId);
                }
                // Integer values are unboxed with intValue() and then widened to long for F0, the
                // same call that takes the long cast at 11 and the Long timestamps. A tickId of 42
                // therefore arrives as 42L.
                final Integer tickId = ((InventoryItem)inventoryItem).tickId;
                if (tickId == null) {
                    statement.S0(8);
                }
                else {
                    statement.F0(8, tickId.intValue());
                }
                // Three-state Boolean: TRUE becomes 1 and FALSE becomes 0. A null value stays
                // null, so position 9 takes the S0 branch instead of defaulting to 0. isMissing at
                // 30, inGeofence at 38 and isCharged at 52 follow the same shape.
                final Boolean tickAttached = ((InventoryItem)inventoryItem).tickAttached;
                Integer tickAttachedValue = null;
                if (tickAttached != null) {
                    int tickAttachedInt;
                    if (tickAttached) {
                        tickAttachedInt = 1;
                    }
                    else {
                        tickAttachedInt = 0;
                    }
                    tickAttachedValue = tickAttachedInt;
                }
                if (tickAttachedValue == null) {
                    statement.S0(9);
                }
                else {
                    statement.F0(9, tickAttachedValue.intValue());
                }
                final String imageUrl = ((InventoryItem)inventoryItem).imageUrl;
                if (imageUrl == null) {
                    statement.S0(10);
                }
                else {
                    statement.o0(10, imageUrl);
                }
                // No null check comes before the ternary, which yields 1 or 0 and casts it to
                // long. Position 11 therefore always gets a value, unlike the tri-state Booleans.
                statement.F0(11, (long) (((InventoryItem)inventoryItem).isBluetoothCapable ? 1 : 0));
                // From here to 21, the String fields are read from the entity twice, once for the
                // null test and once for the bind, instead of being held in a local.
                if (((InventoryItem)inventoryItem).serialNumber == null) {
                    statement.S0(12);
                }
                else {
                    statement.o0(12, ((InventoryItem)inventoryItem).serialNumber);
                }
                final Integer serialNumberId = ((InventoryItem)inventoryItem).serialNumberId;
                if (serialNumberId == null) {
                    statement.S0(13);
                }
                else {
                    statement.F0(13, serialNumberId.intValue());
                }
                // Runs the lazy lookup so the dao's DateConverter is in place before dates are
                // bound. The conversion below is the static DateConverter.toTimestamp, and the
                // Long it returns decides the branch.
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                // A null Long from the converter sends position 14 to S0; otherwise the Long goes
                // to F0. The other dates take the same steps at 24, 25, 29, 32, 34, 37 and 39.
                final Long dateAdded = DateConverter.toTimestamp(((InventoryItem)inventoryItem).dateAdded);
                if (dateAdded == null) {
                    statement.S0(14);
                }
                else {
                    statement.F0(14, dateAdded);
                }
                if (((InventoryItem)inventoryItem).modelNumber == null) {
                    statement.S0(15);
                }
                else {
                    statement.o0(15, ((InventoryItem)inventoryItem).modelNumber);
                }
                if (((InventoryItem)inventoryItem).itemDescription == null) {
                    statement.S0(16);
                }
                else {
                    statement.o0(16, ((InventoryItem)inventoryItem).itemDescription);
                }
                if (((InventoryItem)inventoryItem).barcodeId == null) {
                    statement.S0(17);
                }
                else {
                    statement.o0(17, ((InventoryItem)inventoryItem).barcodeId);
                }
                if (((InventoryItem)inventoryItem).toolNumber == null) {
                    statement.S0(18);
                }
                else {
                    statement.o0(18, ((InventoryItem)inventoryItem).toolNumber);
                }
                if (((InventoryItem)inventoryItem).purchaseLocation == null) {
                    statement.S0(19);
                }
                else {
                    statement.o0(19, ((InventoryItem)inventoryItem).purchaseLocation);
                }
                if (((InventoryItem)inventoryItem).orderInformationImageUrl == null) {
                    statement.S0(20);
                }
                else {
                    statement.o0(20, ((InventoryItem)inventoryItem).orderInformationImageUrl);
                }
                if (((InventoryItem)inventoryItem).itemizationImageUrl == null) {
                    statement.S0(21);
                }
                else {
                    statement.o0(21, ((InventoryItem)inventoryItem).itemizationImageUrl);
                }
                // price is null-tested on the entity and then passed to E, the Double call also
                // used at 27, 28, 40, 41 and 48 to 51.
                if (((InventoryItem)inventoryItem).price == null) {
                    statement.S0(22);
                }
                else {
                    statement.E(22, ((InventoryItem)inventoryItem).price);
                }
                InventoryItemDao.this.productIdConverter.getClass();
                // The entity's productId is mapped to an Integer before binding. A null from the
                // converter sends position 23 to S0; otherwise the Integer is unboxed for F0.
                final Integer productId = ProductIdConverter.fromProductId(((InventoryItem)inventoryItem).productId);
                if (productId == null) {
                    statement.S0(23);
                }
                else {
                    statement.F0(23, productId.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                // dateModified at 24 and datePurchased at 25 are converted one by one, so a
                // missing purchase date leaves the modification date bound.
                final Long dateModified = DateConverter.toTimestamp(((InventoryItem)inventoryItem).dateModified);
                if (dateModified == null) {
                    statement.S0(24);
                }
                else {
                    statement.F0(24, dateModified);
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long datePurchased = DateConverter.toTimestamp(((InventoryItem)inventoryItem).datePurchased);
                if (datePurchased == null) {
                    statement.S0(25);
                }
                else {
                    statement.F0(25, datePurchased);
                }
                final Integer status = ((InventoryItem)inventoryItem).status;
                if (status == null) {
                    statement.S0(26);
                }
                else {
                    statement.F0(26, status.intValue());
                }
                // Latitude at 27 and longitude at 28 are null-checked separately, so a row can
                // hold one without the other.
                final Double latitude = ((InventoryItem)inventoryItem).latitude;
                if (latitude == null) {
                    statement.S0(27);
                }
                else {
                    statement.E(27, latitude);
                }
                final Double longitude = ((InventoryItem)inventoryItem).longitude;
                if (longitude == null) {
                    statement.S0(28);
                }
                else {
                    statement.E(28, longitude);
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long lastSeen = DateConverter.toTimestamp(((InventoryItem)inventoryItem).lastSeen);
                if (lastSeen == null) {
                    statement.S0(29);
                }
                else {
                    statement.F0(29, lastSeen);
                }
                final Boolean isMissing = ((InventoryItem)inventoryItem).isMissing;
                Integer isMissingValue = null;
                if (isMissing != null) {
                    int isMissingInt;
                    if (isMissing) {
                        isMissingInt = 1;
                    }
                    else {
                        isMissingInt = 0;
                    }
                    isMissingValue = isMissingInt;
                }
                if (isMissingValue == null) {
                    statement.S0(30);
                }
                else {
                    statement.F0(30, isMissingValue.intValue());
                }
                final Integer coinCellStatus = ((InventoryItem)inventoryItem).coinCellStatus;
                if (coinCellStatus == null) {
                    statement.S0(31);
                }
                else {
                    statement.F0(31, coinCellStatus.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                // lastReported at 32 sits between the coin cell status at 31 and the coin cell
                // alert at 33. Each of the three has its own null branch.
                final Long lastReported = DateConverter.toTimestamp(((InventoryItem)inventoryItem).lastReported);
                if (lastReported == null) {
                    statement.S0(32);
                }
                else {
                    statement.F0(32, lastReported);
                }
                final Integer coinCellAlert = ((InventoryItem)inventoryItem).coinCellAlert;
                if (coinCellAlert == null) {
                    statement.S0(33);
                }
                else {
                    statement.F0(33, coinCellAlert.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long serviceDate = DateConverter.toTimestamp(((InventoryItem)inventoryItem).serviceDate);
                if (serviceDate == null) {
                    statement.S0(34);
                }
                else {
                    statement.F0(34, serviceDate);
                }
                // The service alert frequency at 35 is an independent Integer. A null here does
                // not affect serviceDate at 34 or gpsAccuracy at 36.
                final Integer serviceAlertFrequency = ((InventoryItem)inventoryItem).serviceAlertFrequency;
                if (serviceAlertFrequency == null) {
                    statement.S0(35);
                }
                else {
                    statement.F0(35, serviceAlertFrequency.intValue());
                }
                final Integer gpsAccuracy = ((InventoryItem)inventoryItem).gpsAccuracy;
                if (gpsAccuracy == null) {
                    statement.S0(36);
                }
                else {
                    statement.F0(36, gpsAccuracy.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long geofenceStatusFirstSeen = DateConverter.toTimestamp(((InventoryItem)inventoryItem).geofenceStatusFirstSeen);
                if (geofenceStatusFirstSeen == null) {
                    statement.S0(37);
                }
                else {
                    statement.F0(37, geofenceStatusFirstSeen);
                }
                final Boolean inGeofence = ((InventoryItem)inventoryItem).inGeofence;
                Integer inGeofenceValue = null;
                if (inGeofence != null) {
                    int inGeofenceInt;
                    if (inGeofence) {
                        inGeofenceInt = 1;
                    }
                    else {
                        inGeofenceInt = 0;
                    }
                    inGeofenceValue = inGeofenceInt;
                }
                if (inGeofenceValue == null) {
                    statement.S0(38);
                }
                else {
                    statement.F0(38, inGeofenceValue.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long lastScanned = DateConverter.toTimestamp(((InventoryItem)inventoryItem).lastScanned);
                if (lastScanned == null) {
                    statement.S0(39);
                }
                else {
                    statement.F0(39, lastScanned);
                }
                // The scan coordinates at 40 and 41 are a second location pair, kept apart from 27
                // and 28, and each value is bound on its own.
                final Double scanLatitude = ((InventoryItem)inventoryItem).scanLatitude;
                if (scanLatitude == null) {
                    statement.S0(40);
                }
                else {
                    statement.E(40, scanLatitude);
                }
                final Double scanLongitude = ((InventoryItem)inventoryItem).scanLongitude;
                if (scanLongitude == null) {
                    statement.S0(41);
                }
                else {
                    statement.E(41, scanLongitude);
                }
                final Integer scanQuality = ((InventoryItem)inventoryItem).scanQuality;
                if (scanQuality == null) {
                    statement.S0(42);
                }
                else {
                    statement.F0(42, scanQuality.intValue());
                }
                // Long ids at 43, 45 and 47 are unboxed straight into F0 with no intValue() step.
                // A value such as 3000000000L therefore keeps its full width, whereas the Integer
                // columns never exceed the int range.
                final Long itemInstanceId = ((InventoryItem)inventoryItem).itemInstanceId;
                if (itemInstanceId == null) {
                    statement.S0(43);
                }
                else {
                    statement.F0(43, itemInstanceId);
                }
                if (((InventoryItem)inventoryItem).tickSerialNumber == null) {
                    statement.S0(44);
                }
                else {
                    statement.o0(44, ((InventoryItem)inventoryItem).tickSerialNumber);
                }
                final Long tickItemInstanceId = ((InventoryItem)inventoryItem).tickItemInstanceId;
                if (tickItemInstanceId == null) {
                    statement.S0(45);
                }
                else {
                    statement.F0(45, tickItemInstanceId);
                }
                // tickProductId uses the same static fromProductId mapping as productId, and its
                // result lands at 46.
                final Integer tickProductId = ProductIdConverter.fromProductId(((InventoryItem)inventoryItem).tickProductId);
                if (tickProductId == null) {
                    statement.S0(46);
                }
                else {
                    statement.F0(46, tickProductId.intValue());
                }
                final Long kitId = ((InventoryItem)inventoryItem).kitId;
                if (kitId == null) {
                    statement.S0(47);
                }
                else {
                    statement.F0(47, kitId);
                }
                // The four rates at 48 to 51 are independent Doubles. A null dailyRate leaves
                // weeklyRate and monthlyRate bound.
                final Double rentalRate = ((InventoryItem)inventoryItem).rentalRate;
                if (rentalRate == null) {
                    statement.S0(48);
                }
                else {
                    statement.E(48, rentalRate);
                }
                final Double dailyRate = ((InventoryItem)inventoryItem).dailyRate;
                if (dailyRate == null) {
                    statement.S0(49);
                }
                else {
                    statement.E(49, dailyRate);
                }
                final Double weeklyRate = ((InventoryItem)inventoryItem).weeklyRate;
                if (weeklyRate == null) {
                    statement.S0(50);
                }
                else {
                    statement.E(50, weeklyRate);
                }
                final Double monthlyRate = ((InventoryItem)inventoryItem).monthlyRate;
                if (monthlyRate == null) {
                    statement.S0(51);
                }
                else {
                    statement.E(51, monthlyRate);
                }
                final Boolean isCharged = ((InventoryItem)inventoryItem).isCharged;
                Integer isChargedValue = null;
                if (isCharged != null) {
                    int isChargedInt;
                    if (isCharged) {
                        isChargedInt = 1;
                    }
                    else {
                        isChargedInt = 0;
                    }
                    isChargedValue = isChargedInt;
                }
                if (isChargedValue == null) {
                    statement.S0(52);
                }
                else {
                    statement.F0(52, isChargedValue.intValue());
                }
                InventoryItemDao.this.toolIdConverter.getClass();
                // Helpers.formatToolId turns the entity's toolId into the String bound at 53. A
                // null result sends the position to S0.
                final String toolId = Helpers.formatToolId(((InventoryItem)inventoryItem).toolId);
                if (toolId == null) {
                    statement.S0(53);
                }
                else {
                    statement.o0(53, toolId);
                }
                // A nested ImageAlternates spreads over three columns: smallUrl, mediumUrl and
                // largeUrl at 54 to 56. When the object is present, each URL is tested on its own,
                // so a missing medium URL still leaves small and large bound.
                final ImageAlternates imageAlternates = ((InventoryItem)inventoryItem).imageAlternates;
                if (imageAlternates != null) {
                    if (imageAlternates.getSmallUrl() == null) {
                        statement.S0(54);
                    }
                    else {
                        statement.o0(54, imageAlternates.getSmallUrl());
                    }
                    if (imageAlternates.getMediumUrl() == null) {
                        statement.S0(55);
                    }
                    else {
                        statement.o0(55, imageAlternates.getMediumUrl());
                    }
                    if (imageAlternates.getLargeUrl() == null) {
                        statement.S0(56);
                    }
                    else {
                        statement.o0(56, imageAlternates.getLargeUrl());
                    }
                }
                else {
                    // With no ImageAlternates object, the three positions that the other branch
                    // fills one by one are handed to StatementNulls.bindNulls in a single call.
                    // Positions 54 to 56 are therefore addressed on both paths.
                    StatementNulls.bindNulls(statement, 54, 55, 56);
                }
                // The order-information images map to the orderInfosmallUrl, orderInfomediumUrl
                // and orderInfolargeUrl columns at 57 to 59. They follow the same
                // present-or-absent split as 54 to 56.
                final ImageAlternates orderInfoImages = ((InventoryItem)inventoryItem).orderInfoImageAlternates;
                if (orderInfoImages != null) {
                    if (orderInfoImages.getSmallUrl() == null) {
                        statement.S0(57);
                    }
                    else {
                        statement.o0(57, orderInfoImages.getSmallUrl());
                    }
                    if (orderInfoImages.getMediumUrl() == null) {
                        statement.S0(58);
                    }
                    else {
                        statement.o0(58, orderInfoImages.getMediumUrl());
                    }
                    if (orderInfoImages.getLargeUrl() == null) {
                        statement.S0(59);
                    }
                    else {
                        statement.o0(59, orderInfoImages.getLargeUrl());
                    }
                }
                else {
                    StatementNulls.bindNulls(statement, 57, 58, 59);
                }
                // The itemization images take positions 60 to 62, the last three URL columns in
                // the SQL list.
                final ImageAlternates itemizationImages = ((InventoryItem)inventoryItem).itemizationImageAlternates;
                if (itemizationImages != null) {
                    if (itemizationImages.getSmallUrl() == null) {
                        statement.S0(60);
                    }
                    else {
                        statement.o0(60, itemizationImages.getSmallUrl());
                    }
                    if (itemizationImages.getMediumUrl() == null) {
                        statement.S0(61);
                    }
                    else {
                        statement.o0(61, itemizationImages.getMediumUrl());
                    }
                    if (itemizationImages.getLargeUrl() == null) {
                        statement.S0(62);
                    }
                    else {
                        statement.o0(62, itemizationImages.getLargeUrl());
                    }
                }
                else {
                    StatementNulls.bindNulls(statement, 60, 61, 62);
                }
                // CycleInformation fills the last five columns. lastSync at 63 goes through o0
                // like the String fields. The four counters at 64 to 67 go through intValue() and
                // F0.
                final CycleInformation cycleInformation = ((InventoryItem)inventoryItem).cycleInformation;
                if (cycleInformation != null) {
                    if (cycleInformation.getLastSync() == null) {
                        statement.S0(63);
                    }
                    else {
                        statement.o0(63, cycleInformation.getLastSync());
                    }
                    if (cycleInformation.getCyclesSinceLastService() == null) {
                        statement.S0(64);
                    }
                    else {
                        statement.F0(64, cycleInformation.getCyclesSinceLastService().intValue());
                    }
                    if (cycleInformation.getCyclesServiceAlert() == null) {
                        statement.S0(65);
                    }
                    else {
                        statement.F0(65, cycleInformation.getCyclesServiceAlert().intValue());
                    }
                    if (cycleInformation.getTotalCycles() == null) {
                        statement.S0(66);
                    }
                    else {
                        statement.F0(66, cycleInformation.getTotalCycles().intValue());
                    }
                    if (cycleInformation.getCyclesUntilNextService() == null) {
                        statement.S0(67);
                    }
                    else {
                        statement.F0(67, cycleInformation.getCyclesUntilNextService().intValue());
                    }
                }
                else {
                    // With no CycleInformation, BindUtils.bindNulls receives 63 to 66 and position
                    // 67 goes through S0 on its own, so all five cycle columns are covered. Moving
                    // a column into or out of this group means editing both calls.
                    BindUtils.bindNulls(statement, 63, 64, 65, 66);
                    statement.S0(67);
                }
            }
        };
        this.deleteAdapter = new DeleteAdapter(roomDatabase, 0);
        // Update adapter; it is built but not kept.
        new i2.h_2(roomDatabase, 0) {
            @Override
            public String b() {
                // Same 67 columns in the same order as the insert list, each written as a SET
                // assignment, plus a 68th placeholder in the WHERE clause. Under OR REPLACE, a
                // uniqueness conflict caused by the new values replaces the clashing row instead
                // of aborting the update.
                return "UPDATE OR REPLACE `InventoryItem` SET `itemId` = ?,`categoryId` = ?,`manufacturerId` = ?,`placeId` = ?,`divisionId` = ?,`personId` = ?,`tickToolId` = ?,`tickId` = ?,`tickAttached` = ?,`imageUrl` = ?,`isBluetoothCapable` = ?,`serialNumber` = ?,`serialNumberId` = ?,`dateAdded` = ?,`modelNumber` = ?,`itemDescription` = ?,`barcodeId` = ?,`toolNumber` = ?,`purchaseLocation` = ?,`orderInformationImageUrl` = ?,`itemizationImageUrl` = ?,`price` = ?,`productId` = ?,`dateModified` = ?,`datePurchased` = ?,`status` = ?,`latitude` = ?,`longitude` = ?,`lastSeen` = ?,`isMissing` = ?,`coinCellStatus` = ?,`lastReported` = ?,`coinCellAlert` = ?,`serviceDate` = ?,`serviceAlertFrequency` = ?,`gpsAccuracy` = ?,`geofenceStatusFirstSeen` = ?,`inGeofence` = ?,`lastScanned` = ?,`scanLatitude` = ?,`scanLongitude` = ?,`scanQuality` = ?,`itemInstanceId` = ?,`tickSerialNumber` = ?,`tickItemInstanceId` = ?,`tickProductId` = ?,`kitId` = ?,`rentalRate` = ?,`dailyRate` = ?,`weeklyRate` = ?,`monthlyRate` = ?,`isCharged` = ?,`toolId` = ?,`smallUrl` = ?,`mediumUrl` = ?,`largeUrl` = ?,`orderInfosmallUrl` = ?,`orderInfomediumUrl` = ?,`orderInfolargeUrl` = ?,`itemizationsmallUrl` = ?,`itemizationmediumUrl` = ?,`itemizationlargeUrl` = ?,`lastSync` = ?,`cyclesSinceLastService` = ?,`cyclesServiceAlert` = ?,`totalCycles` = ?,`cyclesUntilNextService` = ? WHERE `itemId` = ?";
            }

            @Override
            public void d(final p2.f_2 statement, final Object inventoryItem) {
                // itemId is bound here as the SET value and again at 68 for the WHERE, both from
                // the same field.
                statement.F0(1, ((InventoryItem)inventoryItem).itemId);
                statement.F0(2, ((InventoryItem)inventoryItem).categoryId);
                statement.F0(3, ((InventoryItem)inventoryItem).manufacturerId);
                statement.F0(4, ((InventoryItem)inventoryItem).placeId);
                statement.F0(5, ((InventoryItem)inventoryItem).divisionId);
                statement.F0(6, ((InventoryItem)inventoryItem).personId);
                final String tickToolId = ((InventoryItem)inventoryItem).tickToolId;
                if (tickToolId == null) {
                    statement.S0(7);
                }
                else {
                    statement.o0(7, tickToolId);
                }
                final Integer tickId = ((InventoryItem)inventoryItem).tickId;
                if (tickId == null) {
                    statement.S0(8);
                }
                else {
                    statement.F0(8, tickId.intValue());
                }
                // Same three-state mapping as in the insert binder: TRUE becomes 1, FALSE becomes
                // 0 and null is kept as null at 9.
                final Boolean tickAttached = ((InventoryItem)inventoryItem).tickAttached;
                Integer tickAttachedValue = null;
                if (tickAttached != null) {
                    int tickAttachedInt;
                    if (tickAttached) {
                        tickAttachedInt = 1;
                    }
                    else {
                        tickAttachedInt = 0;
                    }
                    tickAttachedValue = tickAttachedInt;
                }
                if (tickAttachedValue == null) {
                    statement.S0(9);
                }
                else {
                    statement.F0(9, tickAttachedValue.intValue());
                }
                final String imageUrl = ((InventoryItem)inventoryItem).imageUrl;
                if (imageUrl == null) {
                    statement.S0(10);
                }
                else {
                    statement.o0(10, imageUrl);
                }
                statement.F0(11, (long) (((InventoryItem)inventoryItem).isBluetoothCapable ? 1 : 0));
                if (((InventoryItem)inventoryItem).serialNumber == null) {
                    statement.S0(12);
                }
                else {
                    statement.o0(12, ((InventoryItem)inventoryItem).serialNumber);
                }
                final Integer serialNumberId = ((InventoryItem)inventoryItem).serialNumberId;
                if (serialNumberId == null) {
                    statement.S0(13);
                }
                else {
                    statement.F0(13, serialNumberId.intValue());
                }
                // The date conversions at 14, 24, 25, 29, 32, 34, 37 and 39 match the insert
                // binder, so updated rows store dates in the same Long form as inserted ones.
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long dateAdded = DateConverter.toTimestamp(((InventoryItem)inventoryItem).dateAdded);
                if (dateAdded == null) {
                    statement.S0(14);
                }
                else {
                    statement.F0(14, dateAdded);
                }
                if (((InventoryItem)inventoryItem).modelNumber == null) {
                    statement.S0(15);
                }
                else {
                    statement.o0(15, ((InventoryItem)inventoryItem).modelNumber);
                }
                if (((InventoryItem)inventoryItem).itemDescription == null) {
                    statement.S0(16);
                }
                else {
                    statement.o0(16, ((InventoryItem)inventoryItem).itemDescription);
                }
                if (((InventoryItem)inventoryItem).barcodeId == null) {
                    statement.S0(17);
                }
                else {
                    statement.o0(17, ((InventoryItem)inventoryItem).barcodeId);
                }
                if (((InventoryItem)inventoryItem).toolNumber == null) {
                    statement.S0(18);
                }
                else {
                    statement.o0(18, ((InventoryItem)inventoryItem).toolNumber);
                }
                if (((InventoryItem)inventoryItem).purchaseLocation == null) {
                    statement.S0(19);
                }
                else {
                    statement.o0(19, ((InventoryItem)inventoryItem).purchaseLocation);
                }
                if (((InventoryItem)inventoryItem).orderInformationImageUrl == null) {
                    statement.S0(20);
                }
                else {
                    statement.o0(20, ((InventoryItem)inventoryItem).orderInformationImageUrl);
                }
                if (((InventoryItem)inventoryItem).itemizationImageUrl == null) {
                    statement.S0(21);
                }
                else {
                    statement.o0(21, ((InventoryItem)inventoryItem).itemizationImageUrl);
                }
                if (((InventoryItem)inventoryItem).price == null) {
                    statement.S0(22);
                }
                else {
                    statement.E(22, ((InventoryItem)inventoryItem).price);
                }
                InventoryItemDao.this.productIdConverter.getClass();
                // Product id conversion at 23 and, further down, 46 uses the same static mapping
                // as the insert path.
                final Integer productId = ProductIdConverter.fromProductId(((InventoryItem)inventoryItem).productId);
                if (productId == null) {
                    statement.S0(23);
                }
                else {
                    statement.F0(23, productId.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long dateModified = DateConverter.toTimestamp(((InventoryItem)inventoryItem).dateModified);
                if (dateModified == null) {
                    statement.S0(24);
                }
                else {
                    statement.F0(24, dateModified);
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long datePurchased = DateConverter.toTimestamp(((InventoryItem)inventoryItem).datePurchased);
                if (datePurchased == null) {
                    statement.S0(25);
                }
                else {
                    statement.F0(25, datePurchased);
                }
                final Integer status = ((InventoryItem)inventoryItem).status;
                if (status == null) {
                    statement.S0(26);
                }
                else {
                    statement.F0(26, status.intValue());
                }
                final Double latitude = ((InventoryItem)inventoryItem).latitude;
                if (latitude == null) {
                    statement.S0(27);
                }
                else {
                    statement.E(27, latitude);
                }
                final Double longitude = ((InventoryItem)inventoryItem).longitude;
                if (longitude == null) {
                    statement.S0(28);
                }
                else {
                    statement.E(28, longitude);
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long lastSeen = DateConverter.toTimestamp(((InventoryItem)inventoryItem).lastSeen);
                if (lastSeen == null) {
                    statement.S0(29);
                }
                else {
                    statement.F0(29, lastSeen);
                }
                final Boolean isMissing = ((InventoryItem)inventoryItem).isMissing;
                Integer isMissingValue = null;
                if (isMissing != null) {
                    int isMissingInt;
                    if (isMissing) {
                        isMissingInt = 1;
                    }
                    else {
                        isMissingInt = 0;
                    }
                    isMissingValue = isMissingInt;
                }
                if (isMissingValue == null) {
                    statement.S0(30);
                }
                else {
                    statement.F0(30, isMissingValue.intValue());
                }
                final Integer coinCellStatus = ((InventoryItem)inventoryItem).coinCellStatus;
                if (coinCellStatus == null) {
                    statement.S0(31);
                }
                else {
                    statement.F0(31, coinCellStatus.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long lastReported = DateConverter.toTimestamp(((InventoryItem)inventoryItem).lastReported);
                if (lastReported == null) {
                    statement.S0(32);
                }
                else {
                    statement.F0(32, lastReported);
                }
                final Integer coinCellAlert = ((InventoryItem)inventoryItem).coinCellAlert;
                if (coinCellAlert == null) {
                    statement.S0(33);
                }
                else {
                    statement.F0(33, coinCellAlert.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long serviceDate = DateConverter.toTimestamp(((InventoryItem)inventoryItem).serviceDate);
                if (serviceDate == null) {
                    statement.S0(34);
                }
                else {
                    statement.F0(34, serviceDate);
                }
                final Integer serviceAlertFrequency = ((InventoryItem)inventoryItem).serviceAlertFrequency;
                if (serviceAlertFrequency == null) {
                    statement.S0(35);
                }
                else {
                    statement.F0(35, serviceAlertFrequency.intValue());
                }
                final Integer gpsAccuracy = ((InventoryItem)inventoryItem).gpsAccuracy;
                if (gpsAccuracy == null) {
                    statement.S0(36);
                }
                else {
                    statement.F0(36, gpsAccuracy.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long geofenceStatusFirstSeen = DateConverter.toTimestamp(((InventoryItem)inventoryItem).geofenceStatusFirstSeen);
                if (geofenceStatusFirstSeen == null) {
                    statement.S0(37);
                }
                else {
                    statement.F0(37, geofenceStatusFirstSeen);
                }
                final Boolean inGeofence = ((InventoryItem)inventoryItem).inGeofence;
                Integer inGeofenceValue = null;
                if (inGeofence != null) {
                    int inGeofenceInt;
                    if (inGeofence) {
                        inGeofenceInt = 1;
                    }
                    else {
                        inGeofenceInt = 0;
                    }
                    inGeofenceValue = inGeofenceInt;
                }
                if (inGeofenceValue == null) {
                    statement.S0(38);
                }
                else {
                    statement.F0(38, inGeofenceValue.intValue());
                }
                InventoryItemDao.getDateConverter(InventoryItemDao.this).getClass();
                final Long lastScanned = DateConverter.toTimestamp(((InventoryItem)inventoryItem).lastScanned);
                if (lastScanned == null) {
                    statement.S0(39);
                }
                else {
                    statement.F0(39, lastScanned);
                }
                final Double scanLatitude = ((InventoryItem)inventoryItem).scanLatitude;
                if (scanLatitude == null) {
                    statement.S0(40);
                }
                else {
                    statement.E(40, scanLatitude);
                }
                final Double scanLongitude = ((InventoryItem)inventoryItem).scanLongitude;
                if (scanLongitude == null) {
                    statement.S0(41);
                }
                else {
                    statement.E(41, scanLongitude);
                }
                final Integer scanQuality = ((InventoryItem)inventoryItem).scanQuality;
                if (scanQuality == null) {
                    statement.S0(42);
                }
                else {
                    statement.F0(42, scanQuality.intValue());
                }
                final Long itemInstanceId = ((InventoryItem)inventoryItem).itemInstanceId;
                if (itemInstanceId == null) {
                    statement.S0(43);
                }
                else {
                    statement.F0(43, itemInstanceId);
                }
                if (((InventoryItem)inventoryItem).tickSerialNumber == null) {
                    statement.S0(44);
                }
                else {
                    statement.o0(44, ((InventoryItem)inventoryItem).tickSerialNumber);
                }
                final Long tickItemInstanceId = ((InventoryItem)inventoryItem).tickItemInstanceId;
                if (tickItemInstanceId == null) {
                    statement.S0(45);
                }
                else {
                    statement.F0(45, tickItemInstanceId);
                }
                // As in the insert binder, tickProductId is converted without the getClass step
                // that precedes productId.
                final Integer tickProductId = ProductIdConverter.fromProductId(((InventoryItem)inventoryItem).tickProductId);
                if (tickProductId == null) {
                    statement.S0(46);
                }
                else {
                    statement.F0(46, tickProductId.intValue());
                }
                final Long kitId = ((InventoryItem)inventoryItem).kitId;
                if (kitId == null) {
                    statement.S0(47);
                }
                else {
                    statement.F0(47, kitId);
                }
                final Double rentalRate = ((InventoryItem)inventoryItem).rentalRate;
                if (rentalRate == null) {
                    statement.S0(48);
                }
                else {
                    statement.E(48, rentalRate);
                }
                final Double dailyRate = ((InventoryItem)inventoryItem).dailyRate;
                if (dailyRate == null) {
                    statement.S0(49);
                }
                else {
                    statement.E(49, dailyRate);
                }
                final Double weeklyRate = ((InventoryItem)inventoryItem).weeklyRate;
                if (weeklyRate == null) {
                    statement.S0(50);
                }
                else {
                    statement.E(50, weeklyRate);
                }
                final Double monthlyRate = ((InventoryItem)inventoryItem).monthlyRate;
                if (monthlyRate == null) {
                    statement.S0(51);
                }
                else {
                    statement.E(51, monthlyRate);
                }
                final Boolean isCharged = ((InventoryItem)inventoryItem).isCharged;
                Integer isChargedValue = null;
                if (isCharged != null) {
                    int isChargedInt;
                    if (isCharged) {
                        isChargedInt = 1;
                    }
                    else {
                        isChargedInt = 0;
                    }
                    isChargedValue = isChargedInt;
                }
                if (isChargedValue == null) {
                    statement.S0(52);
                }
                else {
                    statement.F0(52, isChargedValue.intValue());
                }
                InventoryItemDao.this.toolIdConverter.getClass();
                // The tool id at 53 is formatted by the same Helpers.formatToolId call as on
                // insert.
                final String toolId = Helpers.formatToolId(((InventoryItem)inventoryItem).toolId);
                if (toolId == null) {
                    statement.S0(53);
                }
                else {
                    statement.o0(53, toolId);
                }
                // Positions 54 to 62 mirror the insert binder's image columns; the SET list names
                // them smallUrl through itemizationlargeUrl.
                final ImageAlternates imageAlternates = ((InventoryItem)inventoryItem).imageAlternates;
                if (imageAlternates != null) {
                    if (imageAlternates.getSmallUrl() == null) {
                        statement.S0(54);
                    }
                    else {
                        statement.o0(54, imageAlternates.getSmallUrl());
                    }
                    if (imageAlternates.getMediumUrl() == null) {
                        statement.S0(55);
                    }
                    else {
                        statement.o0(55, imageAlternates.getMediumUrl());
                    }
                    if (imageAlternates.getLargeUrl() == null) {
                        statement.S0(56);
                    }
                    else {
                        statement.o0(56, imageAlternates.getLargeUrl());
                    }
                }
                else {
                    StatementNulls.bindNulls(statement, 54, 55, 56);
                }
                final ImageAlternates orderInfoImages = ((InventoryItem)inventoryItem).orderInfoImageAlternates;
                if (orderInfoImages != null) {
                    if (orderInfoImages.getSmallUrl() == null) {
                        statement.S0(57);
                    }
                    else {
                        statement.o0(57, orderInfoImages.getSmallUrl());
                    }
                    if (orderInfoImages.getMediumUrl() == null) {
                        statement.S0(58);
                    }
                    else {
                        statement.o0(58, orderInfoImages.getMediumUrl());
                    }
                    if (orderInfoImages.getLargeUrl() == null) {
                        statement.S0(59);
                    }
                    else {
                        statement.o0(59, orderInfoImages.getLargeUrl());
                    }
                }
                else {
                    StatementNulls.bindNulls(statement, 57, 58, 59);
                }
                final ImageAlternates itemizationImages = ((InventoryItem)inventoryItem).itemizationImageAlternates;
                if (itemizationImages != null) {
                    if (itemizationImages.getSmallUrl() == null) {
                        statement.S0(60);
                    }
                    else {
                        statement.o0(60, itemizationImages.getSmallUrl());
                    }
                    if (itemizationImages.getMediumUrl() == null) {
                        statement.S0(61);
                    }
                    else {
                        statement.o0(61, itemizationImages.getMediumUrl());
                    }
                    if (itemizationImages.getLargeUrl() == null) {
                        statement.S0(62);
                    }
                    else {
                        statement.o0(62, itemizationImages.getLargeUrl());
                    }
                }
                else {
                    StatementNulls.bindNulls(statement, 60, 61, 62);
                }
                // The cycle group at 63 to 67 is handled as on insert, with lastSync as the one
                // value passed to o0.
                final CycleInformation cycleInformation = ((InventoryItem)inventoryItem).cycleInformation;
                if (cycleInformation != null) {
                    if (cycleInformation.getLastSync() == null) {
                        statement.S0(63);
                    }
                    else {
                        statement.o0(63, cycleInformation.getLastSync());
                    }
                    if (cycleInformation.getCyclesSinceLastService() == null) {
                        statement.S0(64);
                    }
                    else {
                        statement.F0(64, cycleInformation.getCyclesSinceLastService().intValue());
                    }
                    if (cycleInformation.getCyclesServiceAlert() == null) {
                        statement.S0(65);
                    }
                    else {
                        statement.F0(65, cycleInformation.getCyclesServiceAlert().intValue());
                    }
                    if (cycleInformation.getTotalCycles() == null) {
                        statement.S0(66);
                    }
                    else {
                        statement.F0(66, cycleInformation.getTotalCycles().intValue());
                    }
                    if (cycleInformation.getCyclesUntilNextService() == null) {
                        statement.S0(67);
                    }
                    else {
                        statement.F0(67, cycleInformation.getCyclesUntilNextService().intValue());
                    }
                }
                else {
                    // Same split as on insert: four positions go to BindUtils.bindNulls and 67
                    // goes to S0 separately.
                    BindUtils.bindNulls(statement, 63, 64, 65, 66);
                    statement.S0(67);
                }
                // Position 68 is the WHERE itemId. It comes from the same field as position 1, so
                // the SET never changes itemId and only rows whose itemId equals the entity's are
                // touched.
                statement.F0(68, ((InventoryItem)inventoryItem).itemId);
            }
        };
        new ClearAllStatement(roomDatabase);
    }

    /**
     * Static accessor for the eagerly created ProductIdConverter. It needs no lock because the
     * field is final and set during construction.
     */
    public static ProductIdConverter getValueConverter(InventoryItemDao dao) {
        return dao.productIdConverter;
    }

    // Fetches the date type converter from the database on first use.
    public static DateConverter getDateConverter(InventoryItemDao dao) {
        DateConverter converter;
        // Locking on the dao itself makes the null test and the assignment one step. Two binders
        // running at once then share a single converter, and g0 is reached once per dao as long as
        // it returns a non-null value. A null return leaves the field empty, and the next call
        // tries again.
        synchronized (dao) {
            if (dao.dateConverter == null) {
                dao.dateConverter = dao.database.g0(DateConverter.class);
            }
            converter = dao.dateConverter;
        }
        return converter;
    }

    @Override
    public final Object saveItems(List list, TransactionRunner.TransactionContinuation continuation) {
        ListTransactionCallable callable = new ListTransactionCallable(this, list);
        return DbCalls.execute(database, callable, continuation);
    }

    @Override
    public final Object insertAll(final List<InventoryItem> items, Q9.d_2<M9.q_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                InventoryItemDao dao = InventoryItemDao.this;
                i2.u_2 roomDatabase = dao.database;
                // X runs before the try, so if it throws, the finally block and its h0 call are
                // skipped.
                roomDatabase.X();
                try {
                    // The whole list goes to the insert binder in one call, and each element is
                    // bound through d above. If h throws for any element, m0 is skipped and
                    // control goes straight to the finally block.
                    dao.adapter.h(items);
                    // m0 is reached only when h returned without throwing.
                    roomDatabase.m0();
                    // The callable's result is the static M9.q_2.a, not a value produced by the
                    // insert.
                    return M9.q_2.a;
                } finally {
                    // h0 runs on both the normal and the exceptional path; on the normal path it
                    // runs after m0.
                    roomDatabase.h0();
                }
            }
        };
        // The callable is only built here. DbCalls.execute receives it along with the database and
        // continuation, and its return value is passed back as is.
        return DbCalls.execute(this.database, callable, continuation);
    }
}
