package app.device.query

/** The picked items that the item query's commands save. */
interface Selection
