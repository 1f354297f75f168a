package result

/** A tool command's outcome ([Result]) under the name that the baseline command sets (`DeviceReadApi`, `DeviceWriteApi`) import. */
typealias DeviceResult<T> = Result<T>
