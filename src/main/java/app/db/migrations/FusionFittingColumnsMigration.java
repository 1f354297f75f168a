/*
 * Upgrades a Room database from startVersion to endVersion by adding four text columns to
 * FusionFittingTypeAndSize and rebuilding the InventoryItemSearchView and BaselineToolInformation
 * views. Room calls migrate with the open database for this version step, and the class keeps no
 * state of its own. The work is split over two MigrationUtil.execAll calls. Each drop must come
 * before the matching CREATE VIEW, because SQLite rejects creating a view whose name already
 * exists.
 */
package app.db.migrations;

import dbutil.MigrationUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public final class FusionFittingColumnsMigration extends Migration {
    /**
     * The version pair goes to the Room Migration base class, which uses it to match this
     * migration to exactly one upgrade step.
     */
    public FusionFittingColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // Adds the new FusionFittingTypeAndSize columns and recreates the dependent views.
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // DROP VIEW has no IF EXISTS, so both views must exist at startVersion or the statement
        // fails and the upgrade stops. Each new column is NOT NULL with an empty-string default,
        // which SQLite requires when ALTER TABLE adds a NOT NULL column. Every row already in the
        // table gets '' in all four new columns.
        MigrationUtil.execAll(database,
                "DROP VIEW InventoryItemSearchView",
                "DROP VIEW BaselineToolInformation",
                "ALTER TABLE `FusionFittingTypeAndSize` ADD COLUMN `coolingFinishDateTime` TEXT NOT NULL DEFAULT ''",
                "ALTER TABLE `FusionFittingTypeAndSize` ADD COLUMN `nominalFusionTime` TEXT NOT NULL DEFAULT ''"
        );

        // InventoryItemSearchView fills each name column with a scalar subquery, so an item whose
        // categoryId matches no Category row gets NULL for categoryName. BaselineToolInformation
        // left-joins ItemInstance to InventoryItem rows. An ItemInstance with no match still
        // appears, with inInventory 0 and primarySerialNumber taken from item.serialNumber. Room
        // checks view SQL against its expected schema, so this text must stay in step with the
        // view definitions.
        MigrationUtil.execAll(database,
                "ALTER TABLE `FusionFittingTypeAndSize` ADD COLUMN `coolingTimeSpecified` TEXT NOT NULL DEFAULT ''",
                "ALTER TABLE `FusionFittingTypeAndSize` ADD COLUMN `requestedOutputVoltage` TEXT NOT NULL DEFAULT ''",
                "CREATE VIEW `InventoryItemSearchView` AS SELECT item.itemId, item.itemDescription, item.modelNumber, item.toolNumber, item.purchaseLocation, item.serialNumber,\n" + "item.barcodeId, item.productId, item.imageUrl,\n" + "(SELECT category_categoryName FROM Category WHERE category_categoryId = item.categoryId)  AS categoryName,\n" + "(SELECT place_placeName FROM Place WHERE place_placeId = item.placeId) AS placeName,\n" + "(SELECT person_personName FROM Person WHERE person_personId = item.personId) AS personName,\n" + "(SELECT person_firstName FROM Person WHERE person_personId = item.personId) AS firstName,\n" + "(SELECT person_lastName FROM Person WHERE person_personId = item.personId) AS lastName,\n" + "(SELECT division_divisionName FROM Division WHERE division_divisionId = item.divisionId) AS divisionName,\n" + "(SELECT manufacturer_manufacturerName FROM Manufacturer WHERE manufacturer_manufacturerId = item.manufacturerId) AS manufacturerName\n" + "FROM InventoryItem item",
                "CREATE VIEW `BaselineToolInformation` AS SELECT item.mpbid, item.modelNumber, item.itemDescription,\n" + "    item.toolNumber AS itemToolNumber, item.imageUrl, item.smallUrl AS smallImageUrl, isOwner,\n" + "    item.isOwnedBySomeone, item.shouldHide, item.shouldLock, item.shouldUnlock, item.secured,\n" + "    item.coinCellStatus AS itemCoinCellStatus, item.locked, item.metcoPassword,\n" + "    item.userPassword, item.adminPassword, item.servicePassword, item.bleSecurityContext_userPassword,\n" + "    item.bleSecurityContext_adminPassword, item.bleSecurityContext_mpbid, inventory.itemId IS NOT NULL AS inInventory,\n" + "    inventory.itemId AS inventoryItemId, inventory.itemDescription AS inventoryDescription, inventory.imageUrl AS inventoryImageUrl,\n" + "    inventory.smallUrl AS inventorySmallImageUrl, inventory.coinCellStatus AS inventoryCoinCellStatus, inventory.secondarySerialNumber AS secondarySerialNumber,\n" + "    inventory.toolNumber AS inventoryToolNumber, inventory.barcodeId AS barcodeId, item.isTickAssociated, item.minimumAppVersion, inventory.serviceDate,\n" + "    CASE WHEN inventory.itemSerialNumber IS NOT NULL THEN inventory.itemSerialNumber ELSE item.serialNumber END AS primarySerialNumber\n" + "    FROM ItemInstance `item` LEFT JOIN\n" + "    (SELECT InventoryItem.itemId, InventoryItem.itemDescription, InventoryItem.imageUrl,\n" + "    InventoryItem.smallUrl, InventoryItem.coinCellStatus, InventoryItem.toolNumber,\n" + "    InventoryItem.barcodeId, InventoryItem.serviceDate,\n" + "    InventoryItem.serialNumber AS itemSerialNumber,\n" + "    CASE WHEN Tick.tick_productId IS NOT NULL THEN Tick.tick_productId ELSE InventoryItem.productId END AS productId,\n" + "    CASE WHEN Tick.tick_serialNumberId IS NOT NULL THEN Tick.tick_serialNumberId ELSE InventoryItem.serialNumberId END AS serialNumberId,\n" + "    CASE WHEN Tick.tick_serialNumber IS NOT NULL THEN Tick.tick_serialNumber ELSE InventoryItem.serialNumber END AS secondarySerialNumber\n" + "    FROM InventoryItem LEFT JOIN Tick ON Tick.tick_id = InventoryItem.tickId) `inventory`\n" + "    ON inventory.productId = item.productId AND inventory.serialNumberId = item.serialNumberId"
        );
    }
}
