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

        /** A Gen4 wrench's torque recalibration timer. */
        val recalibrationTimer = code(0x0006)

        /** A battery that a tool forwards the app's requests to. */
        val forwardMxBatteryPrefix = code(0x0005)
        private val ota = code(0x0004)

        /** Where the tool takes a new firmware image. */
        fun otaCommand(): BinaryData = ota.value

        /** The tool itself ([defaultValue]), under the name that the tool's writes (`DeviceWriter`) call. */
        fun toolCommand(): BinaryData = tool.value

        /** The tool's buzzer. */
        val buzzerCommand = code(0x0007)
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
        val lightBrightness = code(0x0401)
        val lightPowerSource = code(0x0402)
        val lightToggle = code(0x0403)
        val lightSchedule = code(0x0404)
        val lightBatteryStateCharge = code(0x0405)
        val lightBatteryStateVoltage = code(0x0406)
        val lightBatteryStateTemperature = code(0x0407)
        val batteryDescription = code(0x0411)
        val batteryExtendedMemory = code(0x0412)
        val forwardMxBattery = code(0x0413)
        val fuelSuperChargerLockStatus = code(0x0421)
        val fuelSuperChargerRate = code(0x0422)
        val fuelSuperChargerStatus = code(0x0423)
        /** A backpack blower's speed limit: an object of its own, whose four bytes are the limit. */
        val backpackBlowerSpeedLimit = lazy { onekey.openlink.data.address.ObjectAddress.ConcreteObjectAddress(0x0431) }
        val electrofusionCalibrationDate = code(0x0441)
        val powerTrowelHoursInUse = code(0x0451)

        /** A rotary hammer's sensitivity (1: low) and its sensitivity cycler (1: on), one byte each. */
        val sdsSensitivity = code(0x0461)
        val sdsCycler = code(0x0462)
        val dtwDeleteRead = code(0x0501)
        val dtwCertificationRead = code(0x0502)
        val dtwCalibrationRead = code(0x0503)
        val dtwNumberOfRecordsRead = code(0x0504)
        val dtwRecordsIndexRead = code(0x0505)
        val dtwLockPasscodeRead = code(0x0506)
        val serviceDateRead = code(0x0601)
        val wirelessModeRead = code(0x0701)

        /** The bytes at a place of the tool's memory (the request's address). */
        val memoryValue = code(0x0801)
        val manualResetRead = code(0x0702)
        val recalibrationState = code(0x0703)

        /** A Gen4 tool's data logger: how full it is (`UsageStatus`), whether its data is corrupted (1), and its flags, one byte each. */
        val usageStatus = code(0x0704)
        val corruption = code(0x0705)
        val appFlags = code(0x0706)
        val otaStartValue = code(0x0301)
        val otaChunkValue = code(0x0302)
        val otaPacketValue = code(0x0303)
        val toolAlerts = code(0x0207)
        val bootloaderVersion = code(0x0208)
        val hardwareVersion = code(0x0209)
        val partNumber = code(0x020A)

        /** The tool's battery level in percent, one byte. */
        val batteryLevel = code(0x020B)

        /** The tool's clock, its password and its unlock (the tool's object; the Bluetooth module's are [timeRead], [passwordRead]). */
        val toolTime = code(0x020C)
        val toolPassword = code(0x020D)
        val unlock = code(0x020E)

        /** Whether the tool is locked: one byte, 1 locked, 0 unlocked. */
        val lockState = code(0x020F)

        /** The tool's own identify (blink), and its cut-stop's lock and switch (two bytes each, 1 on). */
        val identifyValue = code(0x0210)
        val cutStopLockedValue = code(0x0211)
        val cutStopEnabledValue = code(0x0212)

        /** The tool's clock, password and unlock ([toolTime], [toolPassword], [unlock]) under the names that `DeviceWriter` gives them. */
        val timeValue: Lazy<BinaryData> get() = toolTime
        val passwordValue: Lazy<BinaryData> get() = toolPassword
        fun unlockValue(): BinaryData = unlock.value

        /** The buzzer's tone: on (1), the tone, 0; all 0 stops it. */
        val buzzerValue = code(0x0901)

        /** The firmware object's configuration, and the model and product that it takes an image for. */
        val otaConfigValue = code(0x0304)
        val productIdValue = code(0x0305)
    }

    object WriteValues {
        val mpbidWrite = code(0x01)
        val disableShippingModeWrite = code(0x02)
        val okcAssociateWrite = code(0x03)
        val okcDissociateWrite = code(0x04)
        val defaultPasswordWrite = code(0x05)
        val identifyWrite = code(0x06)
        val bleOwnershipClaimKeyWrite = code(0x07)
        val lightBrightnessHeader = code(0x10)
        val lightBrightnessFooter = code(0x11)
        val lightToggleHeader = code(0x12)
        val lightToggleFooter = code(0x13)
        val lightBatteryState = code(0x14)
        val forwardMxBatteryValue = code(0x15)
        val dtwDeleteWrite = code(0x20)
        val dtwCertificationWrite = code(0x21)
        val dtwCalibrationWrite = code(0x22)
        val dtwNumberOfRecordsWrite = code(0x23)
        val dtwRecordsWrite = code(0x24)
        val dtwLockPasscodeWrite = code(0x25)
        val serviceDateWrite = code(0x30)
        val manualResetEnable = code(0x31)
        val manualResetDisable = code(0x32)

        /** What the tool's writes (`DeviceWriter`) send: its identify, its unlock and the firmware object's steps. */
        val identify: Lazy<BinaryData> get() = identifyWrite
        val unlock = code(0x40)
        val otaStart = code(0x41)
        val otaConfig = code(0x42)
        val otaChunk = code(0x43)
        val otaPacket = code(0x44)
        val deviceConfig = code(0x45)
    }

    private fun code(value: Int): Lazy<BinaryData> = lazy { DataFactoryImpl.fromNumber(2, value) }
}
