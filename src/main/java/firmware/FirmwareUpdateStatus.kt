package firmware

/**
 * The outcome of a firmware update as the backend's notice of it carries it (`NotifyFirmwareUpdateRequest.statusCode`),
 * written and read as its `code` by `FirmwareUpdateStatusConverter`. No file names a status, so none is listed.
 */
enum class FirmwareUpdateStatus(val code: Int)
