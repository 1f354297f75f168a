package app.sync

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.command.ItemListSource
import device.connection.LockCode
import device.connection.PayloadBuilder
import result.Result
import xl.Address

/**
 * The tool's baseline reads and writes behind the `BaselineTool`/`BleDevice` extensions of this package: each one
 * command of the tool's command sets (`baselineReadCommands`, `baselineLinkCommands`) at the given priority.
 */
suspend fun readSerialNumberCoroutine(tool: BaselineTool, priority: LockCode): Result<String> =
    tool.baselineReadCommands.readSerialNumber(priority)

/** Reads the software version of the tool's Bluetooth module and posts it to [BaselineTool.bleFirmwareVersion]. */
suspend fun readSoftwareVersionCoroutine(tool: BaselineTool, priority: LockCode): Result<String> =
    tool.baselineReadCommands.readSoftwareVersion(priority).map { it.toDottedString() }
        .also { res -> res.success()?.let { tool.bleFirmwareVersion.postValue(it.value) } }

suspend fun readHardwareVersionCoroutine(tool: BaselineTool, priority: LockCode): Result<String> =
    tool.baselineReadCommands.readHardwareVersion(priority).map { it.toDottedString() }

suspend fun readBootloaderVersionCoroutine(tool: BaselineTool, priority: LockCode) =
    tool.baselineReadCommands.readBootloaderVersion(priority)

suspend fun readPartNumberCoroutine(tool: BaselineTool, priority: LockCode): Result<Int> =
    tool.baselineReadCommands.readPartNumber(priority)

/** The tool's battery level in percent, null when the tool didn't answer. */
data class BatteryLevel(val value: Int?)

suspend fun readBatteryLevelCoroutine(tool: BaselineTool, priority: LockCode): BatteryLevel =
    BatteryLevel(tool.baselineReadCommands.readBatteryLevel(priority).success()?.value)

/** Sends [password] to the tool's Bluetooth module; a Success means that the module took it. */
suspend fun unlockWithPasswordCoroutine(tool: BaselineTool, password: String, priority: LockCode) =
    tool.baselineLinkCommands.writeBlePassword(password, null, priority)

suspend fun unlockDeviceCoroutine(tool: BaselineTool, password: String?, priority: LockCode) =
    tool.baselineLinkCommands.unlock(password, priority)

suspend fun writeTimeBleCoroutine(tool: BaselineTool, time: Int, priority: LockCode) =
    tool.baselineLinkCommands.writeBleTime(time, priority)

suspend fun writeTimeToolCoroutine(tool: BaselineTool, time: Int, priority: LockCode) =
    tool.baselineLinkCommands.writeToolTime(time, priority)

/** Reads [length] bytes of the tool's memory at [memoryAddress], as [payloadExtractor] gives their value. */
internal suspend fun <T> ItemListSource.fetchItemsPage(
    memoryAddress: Address, length: Int, payloadExtractor: PayloadBuilder<T>, priority: LockCode,
): Result<T> = fetchAddressItems(memoryAddress, 0, PayloadBuilder(length) { listOf<BinaryData>(DataFactoryImpl.fromBytes(it)) }, priority)
    .flatMap { values -> payloadExtractor.decode(values.flatMap { it.bytes })?.let { Result.Success(it) } ?: Result.Error }

/** Reads [length] bytes of the tool's object at [address], as [payloadExtractor] gives their value. */
internal suspend fun <T> ItemListSource.fetchAddressItems(
    address: Address, length: Int, payloadExtractor: PayloadBuilder<T>, priority: LockCode,
): Result<T> = fetchItemsPage(memoryAddress = address, length = length, payloadExtractor = payloadExtractor, priority = priority)

private inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(value)
    is Result.Failure -> this
    is Result.Unavailable -> this
    is Result.Cancelled -> this
}

private inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = flatMap { Result.Success(transform(it)) }
