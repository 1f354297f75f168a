/*
 * Abstract data access for item detail configs: one read of all rows and two per-item order
 * setters, each accepting null.
 */
package app.itemconfig

import db.DivisionWriter

abstract class ItemDetailConfigDao : DivisionWriter<ItemDetailConfigEntity>() {

    abstract suspend fun getAllConfigs(): List<ItemDetailConfigEntity>

    abstract suspend fun updateSingleOrder(itemId: String, value: Int?): Int

    abstract suspend fun updateDualOrder(itemId: String, value: Int?): Int

}
