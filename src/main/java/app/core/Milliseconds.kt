package app.core

/** A point in time as milliseconds since the epoch, as [Location] holds its time (the item barcode scan reads it as a Long). */
typealias Milliseconds = Long
