package app.inventory.dao

/**
 * The inventory's API as its provider (di.providers.inventory.InventoryDaoProviderFactory) makes it through
 * Retrofit; no file calls a member of it.
 */
interface InventoryDao
