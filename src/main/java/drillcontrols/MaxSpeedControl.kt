package drillcontrols

/** The view state of a drill setup's max speed control. */
interface MaxSpeedControl
