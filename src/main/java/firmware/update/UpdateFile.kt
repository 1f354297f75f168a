/*
 * Pairs an update's descriptive info with the firmware file it delivers.
 */
package firmware.update

data class UpdateFile(
    val info: UpdateInfo,
    val firmwareFile: OtaFirmwareFile
)
