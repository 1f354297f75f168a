/*
 * Room migration from schema 134 to 135 that rebuilds PermutationItem with the plural couplings
 * and pipeSizes columns plus a new pipeSchedules column. Rather than altering the table in place,
 * migrate creates _new_PermutationItem and copies every row across. It then drops the old table
 * and renames the copy. Both views are dropped before the rebuild and created again at the end.
 */
package app.db.migrations;

import E2.MigrationUtil;
import H4.ModelConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration for database version 134 to 135.
 *
 * <p>Rebuilds {@code PermutationItem} with the {@code couplings}, {@code pipeSizes} and
 * {@code pipeSchedules} columns, copies the existing values over and re-creates the views.
 */
public final class Migration134To135 extends Migration {
    public final ModelConverters helper = new ModelConverters();
    /**
     * Unlike the other migrations here, the versions are fixed at 134 and 135, so an instance
     * covers only that one step.
     */
    public Migration134To135() {
        super(134, 135);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // If a table named _new_PermutationItem already exists, IF NOT EXISTS keeps it with its
        // current columns and rows. The INSERT pairs its column lists by position. The old
        // coupling value goes into couplings and the old pipeSize into pipeSizes. pipeSchedules is
        // left out, so it is NULL on every copied row. The old table must have coupling and
        // pipeSize columns, or the INSERT fails. Because id is an INTEGER PRIMARY KEY, copied rows
        // keep their ids.
        MigrationUtil.execSql(database, "DROP VIEW InventoryItemSearchView", "DROP VIEW BaselineToolInformation",
                "CREATE TABLE IF NOT EXISTS `_new_PermutationItem` (" + "`id` INTEGER NOT NULL, " + "`permutationDataId` INTEGER NOT NULL, " + "`featureIds` TEXT NOT NULL, " + "`lastUpdatedOn` TEXT, " + "`unitOfMeasure` INTEGER NOT NULL, " + "`permutations` TEXT NOT NULL, " + "`gauges` TEXT, " + "`lengths` TEXT, " + "`diams` TEXT, " + "`heads` TEXT, " + "`widths` TEXT, " + "`materials` TEXT, " + "`types` TEXT, " + "`vehicles` TEXT, " + "`lugSizes` TEXT, " + "`torques` TEXT, " + "`sizes` TEXT, " + "`couplings` TEXT, " + "`pipeSizes` TEXT, " + "`pipeSchedules` TEXT, " + "PRIMARY KEY(`id`))",
                "INSERT INTO `_new_PermutationItem` (" + "`id`,`permutationDataId`,`featureIds`," + "`lastUpdatedOn`,`unitOfMeasure`," + "`permutations`,`gauges`,`lengths`,`diams`," + "`heads`,`widths`," + "`materials`,`types`,`vehicles`,`lugSizes`," + "`torques`,`sizes`," + "`couplings`,`pipeSizes`) " + "SELECT `id`," + "`permutationDataId`,`featureIds`,`lastUpdatedOn`," + "`unitOfMeasure`,`permutations`,`gauges`,`lengths`,`diams`," + "`heads`,`widths`,`materials`,`types`,`vehicles`,`lugSizes`," + "`torques`,`sizes`,`coupling`,`pipeSize` " + "FROM `PermutationItem`");
        // The old table is dropped only after the INSERT above has copied its rows, and the copy
        // then takes its name. Running the drop before the copy would lose every row. The views
        // are created again last, with the same definitions as before the rebuild.
        MigrationUtil.execSql(database, "DROP TABLE `PermutationItem`", "ALTER TABLE `_new_PermutationItem` RENAME TO `PermutationItem`",
                "CREATE VIEW `InventoryItemSearchView` AS SELECT item.itemId, item.itemDescription, item.modelNumber, item.toolNumber, item.purchaseLocation, item.serialNumber,\n" + "item.barcodeId, item.productId, item.imageUrl,\n" + "(SELECT category_categoryName FROM Category WHERE category_categoryId = item.categoryId)  AS categoryName,\n" + "(SELECT place_placeName FROM Place WHERE place_placeId = item.placeId) AS placeName,\n" + "(SELECT person_personName FROM Person WHERE person_personId = item.personId) AS personName,\n" + "(SELECT person_firstName FROM Person WHERE person_personId = item.personId) AS firstName,\n" + "(SELECT person_lastName FROM Person WHERE person_personId = item.personId) AS lastName,\n" + "(SELECT division_divisionName FROM Division WHERE division_divisionId = item.divisionId) AS divisionName,\n" + "(SELECT manufacturer_manufacturerName FROM Manufacturer WHERE manufacturer_manufacturerId = item.manufacturerId) AS manufacturerName\n" + "FROM InventoryItem item",
                "CREATE VIEW `BaselineToolInformation` AS SELECT item.mpbid, item.modelNumber, item.itemDescription,\n" + "    item.toolNumber AS itemToolNumber, item.imageUrl, item.smallUrl AS smallImageUrl, isOwner,\n" + "    item.isOwnedBySomeone, item.shouldHide, item.shouldLock, item.shouldUnlock, item.secured,\n" + "    item.coinCellStatus AS itemCoinCellStatus, item.locked, item.metcoPassword,\n" + "    item.userPassword, item.adminPassword, item.servicePassword, item.bleSecurityContext_userPassword,\n" + "    item.bleSecurityContext_adminPassword, item.bleSecurityContext_mpbid, inventory.itemId IS NOT NULL AS inInventory,\n" + "    inventory.itemId AS inventoryItemId, inventory.itemDescription AS inventoryDescription, inventory.imageUrl AS inventoryImageUrl,\n" + "    inventory.smallUrl AS inventorySmallImageUrl, inventory.coinCellStatus AS inventoryCoinCellStatus, inventory.secondarySerialNumber AS secondarySerialNumber,\n" + "    inventory.toolNumber AS inventoryToolNumber, inventory.barcodeId AS barcodeId, item.isTickAssociated, item.minimumAppVersion, inventory.serviceDate,\n" + "    CASE WHEN inventory.itemSerialNumber IS NOT NULL THEN inventory.itemSerialNumber ELSE item.serialNumber END AS primarySerialNumber\n" + "    FROM ItemInstance `item` LEFT JOIN\n" + "    (SELECT InventoryItem.itemId, InventoryItem.itemDescription, InventoryItem.imageUrl,\n" + "    InventoryItem.smallUrl, InventoryItem.coinCellStatus, InventoryItem.toolNumber,\n" + "    InventoryItem.barcodeId, InventoryItem.serviceDate,\n" + "    InventoryItem.serialNumber AS itemSerialNumber,\n" + "    CASE WHEN Tick.tick_productId IS NOT NULL THEN Tick.tick_productId ELSE InventoryItem.productId END AS productId,\n" + "    CASE WHEN Tick.tick_serialNumberId IS NOT NULL THEN Tick.tick_serialNumberId ELSE InventoryItem.serialNumberId END AS serialNumberId,\n" + "    CASE WHEN Tick.tick_serialNumber IS NOT NULL THEN Tick.tick_serialNumber ELSE InventoryItem.serialNumber END AS secondarySerialNumber\n" + "    FROM InventoryItem LEFT JOIN Tick ON Tick.tick_id = InventoryItem.tickId) `inventory`\n" + "    ON inventory.productId = item.productId AND inventory.serialNumberId = item.serialNumberId");
    }
}
