package records

/** What the app holds on record for a device, under the name that the moded tools' legacy session takes it by. */
typealias DateRecord = dates.DateRecord
