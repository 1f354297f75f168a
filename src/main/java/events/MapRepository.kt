package events

/** The map that the location history shows its entries on; the location history calls none of its members. */
interface MapRepository
