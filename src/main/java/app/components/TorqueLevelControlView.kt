package app.components

/** The view state of the high torque wrench's torque level control. */
interface TorqueLevelControlView
