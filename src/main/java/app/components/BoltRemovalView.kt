package app.components

/** The view state of the high torque wrench's bolt removal control. */
interface BoltRemovalView
