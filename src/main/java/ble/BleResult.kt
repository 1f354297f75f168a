package ble

/** The outcome of a read or write of a tool's memory over the link. */
sealed class BleResult<out T> {
    data class Success<T>(val value: T) : BleResult<T>()
    object Timeout : BleResult<Nothing>()
    object Disconnected : BleResult<Nothing>()
    /** The tool answered with an error, or its answer holds nothing to use. */
    object Error : BleResult<Nothing>()
}
