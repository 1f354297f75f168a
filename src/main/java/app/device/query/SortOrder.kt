package app.device.query

/** The sort order that the item query's commands save. */
interface SortOrder
