package tracking

/** Which tracking events of the items to list; nothing makes one. */
class TrackingEventQuery
