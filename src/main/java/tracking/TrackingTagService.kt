package tracking

/** The tracking tags' ownership at the backend ([tracker.PlacesInventoryRepository]), as the scan's factory names it. */
typealias TrackingTagService = tracker.PlacesInventoryRepository
