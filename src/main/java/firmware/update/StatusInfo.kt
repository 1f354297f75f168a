package firmware.update

/** What the firmware update sheet tells of the update when it is expanded: the image's product, version and notes. */
typealias StatusInfo = UpdateInfo
