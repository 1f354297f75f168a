package app.device.request.devices

import app.core.BinaryData
import app.core.DataFactoryImpl

/**
 * Where a tool keeps what the app reads and writes: the objects ([ConstantValues], the address of a request) and,
 * within them, the values' tags ([ReadValues]) and the fixed values that the app writes ([WriteValues]). The tool
 * stand-in (stubs/) answers under the same codes.
 */
object ToolCommandRegistry {
    object ConstantValues {
        private val tool = code(0x0000)
        private val bluetoothModule = code(0x0001)

        /** The tool itself. */
        fun defaultValue(): BinaryData = tool.value

        /** The tool's Bluetooth module. */
        fun deviceId(): BinaryData = bluetoothModule.value

        val shippingModeId = code(0x0002)
        val firmwareVersionId = code(0x0003)
        private val ota = code(0x0004)

        /** Where the tool takes a new firmware image. */
        fun otaCommand(): BinaryData = ota.value
    }

    object ReadValues {
        val mpbidRead = code(0x0101)
        val shippingModeRead = code(0x0102)
        val okcRead = code(0x0103)
        val passwordRead = code(0x0104)
        val identifyRead = code(0x0105)
        val trackingTagClaimKeyRead = code(0x0106)
        val bleOwnershipClaimKeyRead = code(0x0107)
        val timeRead = code(0x0108)
        val firmwareVersionRead = code(0x0109)
        val toolFirmwareVersion = code(0x0201)
        val macAddress = code(0x0202)
        val maxPacket = code(0x0203)
        val softwarePartNumber = code(0x0204)
        val memoryMapVersion = code(0x0205)
        val toolOwnershipClaimKey = code(0x0206)
        val otaStartValue = code(0x0301)
        val otaChunkValue = code(0x0302)
        val otaPacketValue = code(0x0303)
    }

    object WriteValues {
        val mpbidWrite = code(0x01)
        val disableShippingModeWrite = code(0x02)
        val okcAssociateWrite = code(0x03)
        val okcDissociateWrite = code(0x04)
        val defaultPasswordWrite = code(0x05)
        val identifyWrite = code(0x06)
        val bleOwnershipClaimKeyWrite = code(0x07)
    }

    private fun code(value: Int): Lazy<BinaryData> = lazy { DataFactoryImpl.fromNumber(2, value) }
}
