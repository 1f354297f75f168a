package onekey.http.util

/**
 * An error body of the app's API: its message and the API's own error code, where it gives them.
 */
class ApiError(val message: String?, val code: Int?)
