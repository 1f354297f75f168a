package tracking

/** The tracking tags' ownership at the backend ([tracker.PlacesInventoryRepository]), as the tag's QR scan names it. */
typealias OwnershipTracker = tracker.PlacesInventoryRepository
