/*
 * Upgrades a Room database from startVersion to endVersion by creating the
 * FusionFittingTypeAndSize table, with an id column and a value column, and rebuilding
 * InventoryItemSearchView and BaselineToolInformation. Both views are dropped first, so both must
 * exist at startVersion. The table is created next and the views last. BaselineToolInformation is
 * created by a separate execSQL call after the execAll batch, so it is issued after every other
 * statement.
 */
package app.db.migrations;

import dbutil.MigrationUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class FusionFittingTypeMigration extends Migration {

    /**
     * The version pair is passed unchanged to the Room Migration base class, which uses it to pick
     * this migration for that upgrade step.
     */
    public FusionFittingTypeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // Adds the FusionFittingTypeAndSize table and recreates the dependent views.
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // CREATE TABLE IF NOT EXISTS does nothing when a table of that name is already there, and
        // it does not check that table's columns. id is TEXT NOT NULL and the primary key, so two
        // rows cannot share an id. The views have no IF EXISTS guard on their drops, so a missing
        // view fails the upgrade.
        MigrationUtil.execAll(database, "DROP VIEW InventoryItemSearchView", "DROP VIEW BaselineToolInformation","CREATE TABLE IF NOT EXISTS `FusionFittingTypeAndSize` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE VIEW `InventoryItemSearchView` AS SELECT item.itemId, item.itemDescription, item.modelNumber, item.toolNumber, item.purchaseLocation, item.serialNumber,\n" + "item.barcodeId, item.productId, item.imageUrl,\n" + "(SELECT category_categoryName FROM Category WHERE category_categoryId = item.categoryId)  AS categoryName,\n" + "(SELECT place_placeName FROM Place WHERE place_placeId = item.placeId) AS placeName,\n" + "(SELECT person_personName FROM Person WHERE person_personId = item.personId) AS personName,\n" + "(SELECT person_firstName FROM Person WHERE person_personId = item.personId) AS firstName,\n" + "(SELECT person_lastName FROM Person WHERE person_personId = item.personId) AS lastName,\n" + "(SELECT division_divisionName FROM Division WHERE division_divisionId = item.divisionId) AS divisionName,\n" + "(SELECT manufacturer_manufacturerName FROM Manufacturer WHERE manufacturer_manufacturerId = item.manufacturerId) AS manufacturerName\n" + "FROM InventoryItem item");
        // Matches an ItemInstance to inventory on both productId and serialNumberId. For each of
        // these, the value comes from the linked Tick when that Tick column is not null, and from
        // InventoryItem otherwise. Example: an InventoryItem whose Tick has tick_productId P joins
        // ItemInstance rows with productId P, not rows with the InventoryItem's own productId.
        database.execSQL("CREATE VIEW `BaselineToolInformation` AS SELECT item.mpbid, item.modelNumber, item.itemDescription,\n" + "    item.toolNumber AS itemToolNumber, item.imageUrl, item.smallUrl AS smallImageUrl, isOwner,\n" + "    item.isOwnedBySomeone, item.shouldHide, item.shouldLock, item.shouldUnlock, item.secured,\n" + "    item.coinCellStatus AS itemCoinCellStatus, item.locked, item.metcoPassword,\n" + "    item.userPassword, item.adminPassword, item.servicePassword, item.bleSecurityContext_userPassword,\n" + "    item.bleSecurityContext_adminPassword, item.bleSecurityContext_mpbid, inventory.itemId IS NOT NULL AS inInventory,\n" + "    inventory.itemId AS inventoryItemId, inventory.itemDescription AS inventoryDescription, inventory.imageUrl AS inventoryImageUrl,\n" + "    inventory.smallUrl AS inventorySmallImageUrl, inventory.coinCellStatus AS inventoryCoinCellStatus, inventory.secondarySerialNumber AS secondarySerialNumber,\n" + "    inventory.toolNumber AS inventoryToolNumber, inventory.barcodeId AS barcodeId, item.isTickAssociated, item.minimumAppVersion, inventory.serviceDate,\n" + "    CASE WHEN inventory.itemSerialNumber IS NOT NULL THEN inventory.itemSerialNumber ELSE item.serialNumber END AS primarySerialNumber\n" + "    FROM ItemInstance `item` LEFT JOIN\n" + "    (SELECT InventoryItem.itemId, InventoryItem.itemDescription, InventoryItem.imageUrl,\n" + "    InventoryItem.smallUrl, InventoryItem.coinCellStatus, InventoryItem.toolNumber,\n" + "    InventoryItem.barcodeId, InventoryItem.serviceDate,\n" + "    InventoryItem.serialNumber AS itemSerialNumber,\n" + "    CASE WHEN Tick.tick_productId IS NOT NULL THEN Tick.tick_productId ELSE InventoryItem.productId END AS productId,\n" + "    CASE WHEN Tick.tick_serialNumberId IS NOT NULL THEN Tick.tick_serialNumberId ELSE InventoryItem.serialNumberId END AS serialNumberId,\n" + "    CASE WHEN Tick.tick_serialNumber IS NOT NULL THEN Tick.tick_serialNumber ELSE InventoryItem.serialNumber END AS secondarySerialNumber\n" + "    FROM InventoryItem LEFT JOIN Tick ON Tick.tick_id = InventoryItem.tickId) `inventory`\n" + "    ON inventory.productId = item.productId AND inventory.serialNumberId = item.serialNumberId");
    }
}
