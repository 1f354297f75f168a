package app.device.query

/** A column's filter that the item query's commands save. */
interface ColumnFilter
