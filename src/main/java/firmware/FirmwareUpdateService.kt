package firmware

/** The log screen's settings ([logs.LogConfig]) under the name that the log's view model factory imports. */
typealias FirmwareUpdateService = logs.LogConfig
