package result

/** A tool command's outcome under the name that the sync engine and the tools import (`device.result.Result`). */
typealias Result<T> = device.result.Result<T>
