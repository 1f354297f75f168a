package api

/** The backend's maintenance state, under the name that these callers import. */
typealias ApiStatus = status.ApiStatus
