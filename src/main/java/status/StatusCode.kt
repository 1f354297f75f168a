package status

/** A firmware update's outcome under the name that the update's report (its JSON adapter) takes it by. */
typealias StatusCode = firmware.FirmwareUpdateStatus
