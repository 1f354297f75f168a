package app.selvetix

import nordabex.SetupHost

/** Where the Gen 3 high torque wrench's setup leads: the host of its setup screen. */
interface SelveTixNavigation : SetupHost
