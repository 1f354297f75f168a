package ownership

/** [tracker.OwnershipStatus], under the name that the tracking tag's QR scan imports. */
typealias OwnershipStatus = tracker.OwnershipStatus
