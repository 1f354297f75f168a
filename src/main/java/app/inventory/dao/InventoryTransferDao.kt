package app.inventory.dao

/**
 * The inventory's transfer API as its provider (di.providers.inventory.InventoryTransferDaoProviderFactory) makes it
 * through Retrofit; no file calls a member of it.
 */
interface InventoryTransferDao
