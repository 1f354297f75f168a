package app.sync

/** Tells of a legacy tool's lock as its session learns it; the session holds it for the tool's screens. */
interface LockStatusReporter
