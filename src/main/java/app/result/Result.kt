package app.result

/** A tool command's outcome under the name that the command sets import (`result.Result`). */
typealias Result<T> = result.Result<T>
