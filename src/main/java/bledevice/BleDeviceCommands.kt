package bledevice

import app.firmware.FirmwareVersion
import app.core.BinaryData
import app.sync.BleDevice
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import modes.ModeAddress2
import result.Result

/** Reads the tool's bootloader version, which every tool answers (a tool that answers it is there). */
fun BleDevice.readBootloaderVersion(): Deferred<Result<FirmwareVersion>> =
    coroutineScope.async { baselineReadCommands.readBootloaderVersion(LockCode.HIGH) }

/** Reads whether the tool's Bluetooth module is in wireless mode. */
fun BleDevice.readWirelessMode(priority: LockCode): Deferred<Result<List<BinaryData>>> =
    coroutineScope.async { baselineReadCommands.readWirelessMode(priority) }

/** Writes [bytes] to the tool's memory at [address]. */
fun BleDevice.writeMemoryAddress(address: ModeAddress2, bytes: List<Byte>, priority: LockCode): Deferred<Result<List<BinaryData>>> =
    coroutineScope.async { rawCommands.fetchItemsByIds(address, bytes, priority) }
