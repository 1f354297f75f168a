package maintenance

/** The backend's maintenance state, under the name that the configuration's fetch imports. */
typealias ApiStatus = status.ApiStatus
