/*
 * Lets app.api callers use status.ApiStatus, the backend's maintenance state.
 */
package app.api

typealias ApiStatus = status.ApiStatus
