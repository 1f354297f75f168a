package gatt

import app.device.request.devices.ToolCommandRegistry as Registry

/**
 * Where a legacy session's commands to a tool's Bluetooth module go, in the codes of the app's registry: the object
 * ([Service]) and the value with the size that its read asks for ([Characteristic]), each in hex.
 */
object ToolServices {
    enum class Service {
        /** The Bluetooth module, which tells whether the tool is in wireless mode. */
        modeControl;

        fun uuid(): String = Registry.ConstantValues.deviceId().hexString
    }

    enum class Characteristic {
        /** Whether the tool is in wireless mode, one byte. */
        wirelessMode;

        fun uuid(): String = Registry.ReadValues.wirelessModeRead.value.hexString + "01"
    }
}
