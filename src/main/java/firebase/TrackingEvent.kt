package firebase

/** A tracking feature's event, by the feature's part that was opened. */
class TrackingEvent(type: TrackingSolutionType) : FirebaseEvent("tracking_${type.name}")

enum class TrackingSolutionType { LowCoincellInfo }
