package app.crimper

/** The dieless crimper's data (`hydraulic.HydraulicProfile`), by the name its tool class imports. */
interface DielessCrimperToolData : hydraulic.HydraulicProfile
