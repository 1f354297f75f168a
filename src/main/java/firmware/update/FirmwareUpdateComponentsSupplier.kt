/*
 * Supplies a new FirmwareUpdateComponents on every get call and never reuses one.
 */
package firmware.update

import slider.InstanceProvider

object FirmwareUpdateComponentsSupplier : InstanceProvider<FirmwareUpdateComponents> {

    override fun get(): FirmwareUpdateComponents {
        return FirmwareUpdateComponents()
    }
}
