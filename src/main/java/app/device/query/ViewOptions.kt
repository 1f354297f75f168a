package app.device.query

/** The view's options that the item query's commands save. */
interface ViewOptions
