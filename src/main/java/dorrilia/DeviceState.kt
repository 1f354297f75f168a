package dorrilia

/** The view state of the saw's cut control setup as the tool reports its state. */
interface DeviceState
