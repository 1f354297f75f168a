package tracking

/** [app.tracking.Tracking] under the name that the tracking suggestion imports. */
typealias Tracking = app.tracking.Tracking
