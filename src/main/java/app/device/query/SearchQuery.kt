package app.device.query

/** A search that the item query's commands save. */
interface SearchQuery
