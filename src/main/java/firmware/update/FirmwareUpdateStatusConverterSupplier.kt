/*
 * Supplies a newly constructed FirmwareUpdateStatusConverter on each get call, so no converter
 * instance is cached or shared between callers.
 */
package firmware.update

import slider.InstanceProvider
import onekey.openlink.ota.data.FirmwareUpdateStatusConverter

object FirmwareUpdateStatusConverterSupplier : InstanceProvider<FirmwareUpdateStatusConverter> {

    override fun get(): FirmwareUpdateStatusConverter {
        return FirmwareUpdateStatusConverter()
    }
}
