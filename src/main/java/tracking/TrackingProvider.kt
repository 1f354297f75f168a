package tracking

/** The app's location tracking, by its provider. */
typealias TrackingProvider = javax.inject.Provider<Tracking>
