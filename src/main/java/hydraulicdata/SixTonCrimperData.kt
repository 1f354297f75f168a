package hydraulicdata

/** The second-generation six ton crimper's data (`hydraulic.HydraulicProfile`), by the name its tool class imports. */
interface SixTonCrimperData : hydraulic.HydraulicProfile
