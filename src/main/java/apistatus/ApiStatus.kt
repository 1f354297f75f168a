package apistatus

/** The backend's maintenance state, under the name that the place detail imports. */
typealias ApiStatus = status.ApiStatus
