package app.drill.control

/** The view state of a drill setup's clutch torque range control. */
interface ClutchTorqueRangeControl
