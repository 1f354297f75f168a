package maxspeed

/** The max speed's control ([components.MaxSpeedComponent]), under the name that the saw's cut control imports. */
typealias MaxSpeedComponent = components.MaxSpeedComponent
