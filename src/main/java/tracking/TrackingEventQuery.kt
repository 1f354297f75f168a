package tracking

/** Which tracking events of the items to list; nothing in the build makes one. */
class TrackingEventQuery
