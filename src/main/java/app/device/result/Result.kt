package app.device.result

/** A tool command's outcome under the name that the MX command set imports (`result.Result`). */
typealias Result<T> = result.Result<T>
