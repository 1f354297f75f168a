package service

/** The item's purchases: the item detail's view model hands it to its components, and no job calls it. */
interface PurchaseRepository
