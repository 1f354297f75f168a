/*
 * Room migration that gives every LocationEvent row a required source value and rebuilds the two
 * database views around that change. Its single migrate method first drops InventoryItemSearchView
 * and BaselineToolInformation, then adds the column, then creates both views again from their full
 * SELECT text. Both views must exist when it runs, because the DROP VIEW statements carry no IF
 * EXISTS.
 */
package app.db.migrations;

import E2.MigrationUtil;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration that adds a source column to the location event.
 */
public final class AddLocationEventSourceMigration extends Migration {

    /**
     * The caller supplies the start and end versions, so this class can be registered for
     * whichever schema step adds the column; Room calls migrate when upgrading across that range.
     */
    public AddLocationEventSourceMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // The drops come first because CREATE VIEW on a name that still exists fails. SQLite
        // accepts ADD COLUMN with NOT NULL only when a non-null default is given, so every
        // existing LocationEvent row gets the text 'Android' as its source. In the search view
        // each name column is a correlated subquery keyed by the item's foreign id. An
        // InventoryItem whose categoryId matches no Category row still appears, with categoryName
        // NULL.
        MigrationUtil.execSql(database, "DROP VIEW InventoryItemSearchView", "DROP VIEW BaselineToolInformation",
                "ALTER TABLE `LocationEvent` ADD COLUMN `source` TEXT NOT NULL DEFAULT 'Android'",
                "CREATE VIEW `InventoryItemSearchView` AS SELECT item.itemId, item.itemDescription, item.modelNumber, item.toolNumber, item.purchaseLocation, item.serialNumber,\n" +
                "item.barcodeId, item.productId, item.imageUrl,\n" +
                "(SELECT category_categoryName FROM Category WHERE category_categoryId = item.categoryId)  AS categoryName,\n" +
                "(SELECT place_placeName FROM Place WHERE place_placeId = item.placeId) AS placeName,\n" +
                "(SELECT person_personName FROM Person WHERE person_personId = item.personId) AS personName,\n" +
                "(SELECT person_firstName FROM Person WHERE person_personId = item.personId) AS firstName,\n" +
                "(SELECT person_lastName FROM Person WHERE person_personId = item.personId) AS lastName,\n" +
                "(SELECT division_divisionName FROM Division WHERE division_divisionId = item.divisionId) AS divisionName,\n" +
                "(SELECT manufacturer_manufacturerName FROM Manufacturer WHERE manufacturer_manufacturerId = item.manufacturerId) AS manufacturerName\n" +
                "FROM InventoryItem item");
        // This view is created in its own execSQL call after the other statements. Each
        // ItemInstance row appears once per matching inventory row, or once with NULL inventory
        // columns when none match, which makes inInventory 0. The inner query prefers the linked
        // Tick's product id, serial number id and serial number over the InventoryItem's own. An
        // item with productId 3 whose Tick has tick_productId 7 therefore joins on 7.
        // primarySerialNumber takes the inventory serial when present and otherwise falls back to
        // the ItemInstance serial.
        database.execSQL("CREATE VIEW `BaselineToolInformation` AS SELECT item.mpbid, item.modelNumber, item.itemDescription,\n" +
                "    item.toolNumber AS itemToolNumber, item.imageUrl, item.smallUrl AS smallImageUrl, isOwner,\n" +
                "    item.isOwnedBySomeone, item.shouldHide, item.shouldLock, item.shouldUnlock, item.secured,\n" +
                "    item.coinCellStatus AS itemCoinCellStatus, item.locked, item.metcoPassword,\n" +
                "    item.userPassword, item.adminPassword, item.servicePassword, item.bleSecurityContext_userPassword,\n" +
                "    item.bleSecurityContext_adminPassword, item.bleSecurityContext_mpbid, inventory.itemId IS NOT NULL AS inInventory,\n" +
                "    inventory.itemId AS inventoryItemId, inventory.itemDescription AS inventoryDescription, inventory.imageUrl AS inventoryImageUrl,\n" +
                "    inventory.smallUrl AS inventorySmallImageUrl, inventory.coinCellStatus AS inventoryCoinCellStatus, inventory.secondarySerialNumber AS secondarySerialNumber,\n" +
                "    inventory.toolNumber AS inventoryToolNumber, inventory.barcodeId AS barcodeId, item.isTickAssociated, item.minimumAppVersion, inventory.serviceDate,\n" +
                "    CASE WHEN inventory.itemSerialNumber IS NOT NULL THEN inventory.itemSerialNumber ELSE item.serialNumber END AS primarySerialNumber\n" +
                "    FROM ItemInstance `item` LEFT JOIN\n" +
                "    (SELECT InventoryItem.itemId, InventoryItem.itemDescription, InventoryItem.imageUrl,\n" +
                "    InventoryItem.smallUrl, InventoryItem.coinCellStatus, InventoryItem.toolNumber,\n" +
                "    InventoryItem.barcodeId, InventoryItem.serviceDate,\n" +
                "    InventoryItem.serialNumber AS itemSerialNumber,\n" +
                "    CASE WHEN Tick.tick_productId IS NOT NULL THEN Tick.tick_productId ELSE InventoryItem.productId END AS productId,\n" +
                "    CASE WHEN Tick.tick_serialNumberId IS NOT NULL THEN Tick.tick_serialNumberId ELSE InventoryItem.serialNumberId END AS serialNumberId,\n" +
                "    CASE WHEN Tick.tick_serialNumber IS NOT NULL THEN Tick.tick_serialNumber ELSE InventoryItem.serialNumber END AS secondarySerialNumber\n" +
                "    FROM InventoryItem LEFT JOIN Tick ON Tick.tick_id = InventoryItem.tickId) `inventory`\n" +
                "    ON inventory.productId = item.productId AND inventory.serialNumberId = item.serialNumberId");
    }
}
