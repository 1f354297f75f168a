package app.support

/** The generated providers' null checks ([features.Checks]), under the name that the location history's provider calls. */
typealias ProvisionChecks = features.Checks
