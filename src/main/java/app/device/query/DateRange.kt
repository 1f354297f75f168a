package app.device.query

/** A range of dates that the item query's commands save. */
interface DateRange
