package firmware.update

import slider.InstanceProvider

object FirmwareUpdateComponentsSupplier : InstanceProvider {

    /**
     * Each call returns fresh components with their own registry.
     */
    override fun get(): FirmwareUpdateComponents {
        return FirmwareUpdateComponents()
    }
}
