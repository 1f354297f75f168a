package app.sync

import device.connection.LockCode
import time.DateProvider
import time.toDayOfWeekValue

/** The commands that the app sends a tool once its link is up. */
interface InitialCommands {
    suspend fun send(tool: BleDevice)
}

/**
 * The initial commands of a tool that is awake: it sets the tool's clock, reads its serial number and firmware
 * version, sends the tool's own commands, then reads its memory map version and its largest packet.
 */
class StandardInitialCommands(private val dateProvider: DateProvider) : InitialCommands {
    override suspend fun send(tool: BleDevice) {
        writeTimeTool(tool, dateProvider.now().toDayOfWeekValue()).await()
        readSerialNumber(tool).await()
        readToolFirmwareVersion(tool, LockCode.HIGH).await()
        tool.sendToolSpecificInitialCommands()
        readMemoryMapVersion(tool).await()
        readMaxPacket(tool, LockCode.HIGH).await()
    }
}

/** [StandardInitialCommands], under the name that the initial commands' factory imports. */
typealias KitRepository = StandardInitialCommands

/* The baseline reads and writes that the initial commands send, each taking the tool. */

fun readMaxPacket(tool: BleDevice, priority: LockCode) = tool.readMaxPacket(priority)

fun readMemoryMapVersion(tool: BleDevice) = tool.readMemoryMapVersion()

fun readSerialNumber(tool: BleDevice) = tool.readSerialNumber()

fun readToolFirmwareVersion(tool: BleDevice, priority: LockCode) = tool.readToolFirmwareVersion(priority)

fun unlockWithPassword(tool: BleDevice, password: String) = tool.unlockWithPassword(password)

fun writeTimeBle(tool: BleDevice, time: Int) = tool.writeTimeBle(time)

fun writeTimeTool(tool: BleDevice, time: Int) = tool.writeTimeTool(time)

/** Unlocks the tool with the code that it is locked with: its own password, else its default one. */
suspend fun lockCodeBlock(tool: BleDevice, priority: LockCode) =
    tool.baselineLinkCommands.unlock(tool.device.toolKeys()?.let { it.preferredPassword ?: it.fallbackPassword }, priority)
