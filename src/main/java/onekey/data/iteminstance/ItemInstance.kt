package onekey.data.iteminstance

/** One instance of an item (a product and its serial number), as the item instances' repository gives it. */
class ItemInstance
