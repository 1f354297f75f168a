package components

/** The view state of a setup's speed and torque controls (their titles, labels and seek bars), as a setup screen's state shows them. */
interface ControlSetupListener
