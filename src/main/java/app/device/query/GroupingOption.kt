package app.device.query

/** How the item query groups its items, as its commands save it. */
interface GroupingOption
