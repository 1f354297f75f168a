package app.device.query

/** The selection's state that the item query's commands save. */
interface SelectionState
