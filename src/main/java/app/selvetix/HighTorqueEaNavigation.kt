package app.selvetix

import nordabex.SetupHost

/** Where the high torque wrench's lug nut setup leads: the host of its setup screen. */
interface HighTorqueEaNavigation : SetupHost
