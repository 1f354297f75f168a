package app.device.query

/** The sort's direction that the item query's commands save. */
interface SortDirection
