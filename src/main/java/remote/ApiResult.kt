package remote

/** The backend's answer to an inventory call: the app's Result (success with the item, an error or a failure). */
typealias ApiResult<T> = app.core.Result<T>
