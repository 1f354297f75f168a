package app.result

/** A tool command's outcome under the name that the command sets import (`device.result.Result`). */
typealias Result<T> = device.result.Result<T>
