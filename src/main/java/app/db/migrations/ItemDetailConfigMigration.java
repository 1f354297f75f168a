/*
 * Upgrades a Room database from startVersion to endVersion by creating the ItemDetailConfig table
 * and rebuilding InventoryItemSearchView and BaselineToolInformation. Each table row holds a text
 * id and two optional integer order values, singleOrder and dualOrder. migrate drops both views,
 * creates the table and then recreates the views. BaselineToolInformation is issued last, in its
 * own execSQL call.
 */
package app.db.migrations;

import dbutil.MigrationUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class ItemDetailConfigMigration extends Migration {

    /**
     * The version pair is handed to the Room Migration base class, which uses it to select this
     * migration for that single upgrade step.
     */
    public ItemDetailConfigMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // Adds the ItemDetailConfig table and recreates the dependent views.
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // singleOrder and dualOrder lack NOT NULL, so a row may leave either one NULL. IF NOT
        // EXISTS skips creation when a table of that name exists, without checking its columns.
        // InventoryItemSearchView reads personName, firstName and lastName through three separate
        // Person lookups on the same personId, so a missing Person gives NULL in all three.
        MigrationUtil.execAll(database, "DROP VIEW InventoryItemSearchView", "DROP VIEW BaselineToolInformation", "CREATE TABLE IF NOT EXISTS `ItemDetailConfig` (`id` TEXT NOT NULL, `singleOrder` INTEGER, `dualOrder` INTEGER, PRIMARY KEY(`id`))", "CREATE VIEW `InventoryItemSearchView` AS SELECT item.itemId, item.itemDescription, item.modelNumber, item.toolNumber, item.purchaseLocation, item.serialNumber,\n" + "item.barcodeId, item.productId, item.imageUrl,\n" + "(SELECT category_categoryName FROM Category WHERE category_categoryId = item.categoryId)  AS categoryName,\n" + "(SELECT place_placeName FROM Place WHERE place_placeId = item.placeId) AS placeName,\n" + "(SELECT person_personName FROM Person WHERE person_personId = item.personId) AS personName,\n" + "(SELECT person_firstName FROM Person WHERE person_personId = item.personId) AS firstName,\n" + "(SELECT person_lastName FROM Person WHERE person_personId = item.personId) AS lastName,\n" + "(SELECT division_divisionName FROM Division WHERE division_divisionId = item.divisionId) AS divisionName,\n" + "(SELECT manufacturer_manufacturerName FROM Manufacturer WHERE manufacturer_manufacturerId = item.manufacturerId) AS manufacturerName\n" + "FROM InventoryItem item");
        // primarySerialNumber is the InventoryItem serial number when a joined inventory row has
        // one, and the ItemInstance serial number otherwise. secondarySerialNumber prefers the
        // Tick serial number. Example: an ItemInstance with serialNumber S and no matching
        // inventory row gives primarySerialNumber S, a NULL secondarySerialNumber and inInventory
        // 0.
        database.execSQL("CREATE VIEW `BaselineToolInformation` AS SELECT item.mpbid, item.modelNumber, item.itemDescription,\n" + "    item.toolNumber AS itemToolNumber, item.imageUrl, item.smallUrl AS smallImageUrl, isOwner,\n" + "    item.isOwnedBySomeone, item.shouldHide, item.shouldLock, item.shouldUnlock, item.secured,\n" + "    item.coinCellStatus AS itemCoinCellStatus, item.locked, item.metcoPassword,\n" + "    item.userPassword, item.adminPassword, item.servicePassword, item.bleSecurityContext_userPassword,\n" + "    item.bleSecurityContext_adminPassword, item.bleSecurityContext_mpbid, inventory.itemId IS NOT NULL AS inInventory,\n" + "    inventory.itemId AS inventoryItemId, inventory.itemDescription AS inventoryDescription, inventory.imageUrl AS inventoryImageUrl,\n" + "    inventory.smallUrl AS inventorySmallImageUrl, inventory.coinCellStatus AS inventoryCoinCellStatus, inventory.secondarySerialNumber AS secondarySerialNumber,\n" + "    inventory.toolNumber AS inventoryToolNumber, inventory.barcodeId AS barcodeId, item.isTickAssociated, item.minimumAppVersion, inventory.serviceDate,\n" + "    CASE WHEN inventory.itemSerialNumber IS NOT NULL THEN inventory.itemSerialNumber ELSE item.serialNumber END AS primarySerialNumber\n" + "    FROM ItemInstance `item` LEFT JOIN\n" + "    (SELECT InventoryItem.itemId, InventoryItem.itemDescription, InventoryItem.imageUrl,\n" + "    InventoryItem.smallUrl, InventoryItem.coinCellStatus, InventoryItem.toolNumber,\n" + "    InventoryItem.barcodeId, InventoryItem.serviceDate,\n" + "    InventoryItem.serialNumber AS itemSerialNumber,\n" + "    CASE WHEN Tick.tick_productId IS NOT NULL THEN Tick.tick_productId ELSE InventoryItem.productId END AS productId,\n" + "    CASE WHEN Tick.tick_serialNumberId IS NOT NULL THEN Tick.tick_serialNumberId ELSE InventoryItem.serialNumberId END AS serialNumberId,\n" + "    CASE WHEN Tick.tick_serialNumber IS NOT NULL THEN Tick.tick_serialNumber ELSE InventoryItem.serialNumber END AS secondarySerialNumber\n" + "    FROM InventoryItem LEFT JOIN Tick ON Tick.tick_id = InventoryItem.tickId) `inventory`\n" + "    ON inventory.productId = item.productId AND inventory.serialNumberId = item.serialNumberId");
    }
}
