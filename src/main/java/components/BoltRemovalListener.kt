package components

/** The view state of a setup's bolt removal control, as the high torque wrench's state shows it. */
interface BoltRemovalListener
