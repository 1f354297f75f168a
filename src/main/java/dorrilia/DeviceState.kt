package dorrilia

/** The view state of the saw's cut brake (its title, a string resource, and whether it is on), as the tool reports it. */
interface DeviceState {
    val norveTraTitle: Int
    var norveTraEnabled: Boolean
}
