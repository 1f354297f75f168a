package app.sync

import androidx.lifecycle.MutableLiveData
import app.device.command.BaselineReadCommands
import app.device.command.BaselineWriteCommands
import app.device.command.ItemListSource
import device.Device
import device.connection.LockCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A connected tool, as `ToolFactory.create` makes it for a nearby device: its connection's state and the
 * baseline operations that every tool has. [BleDevice] is the tool classes' base.
 */
interface BaselineTool {
    /** The device that the tool is. */
    val device: Device

    /** The app manages the tool the legacy way. */
    val usesLegacyIxdaVex: Boolean get() = device.usesLegacyIxdaVex

    val connected: StateFlow<Boolean>

    /** The largest packet that the tool takes, once read. */
    val maxPacket: StateFlow<Int?>

    val toolAuthenticated: StateFlow<Boolean>

    var shouldReconnect: MutableStateFlow<Boolean>

    /** The scope that the tool's reads run in. */
    val coroutineScope: CoroutineScope

    /** The firmware versions of the tool and of its Bluetooth module, once read (`readToolFirmwareVersion`, `readSoftwareVersion`). */
    val toolFirmwareVersion: MutableLiveData<String?>

    val bleFirmwareVersion: MutableLiveData<String?>

    /** The reads that every tool answers. */
    val baselineReadCommands: BaselineReadCommands

    /** The link's writes: clocks, passwords, unlock. */
    val baselineLinkCommands: BaselineWriteCommands

    /** The writes that every tool takes. */
    val baselineWriteCommands: app.device.command.DeviceWriteApi

    /** The reads and writes of the tool's memory: its objects and the places that its modes keep. */
    val rawCommands: ItemListSource

    fun readLock(): Deferred<*>

    fun lock(lockCode: LockCode): Deferred<*>

    fun unlock(lockCode: LockCode): Deferred<*>

    fun identify(): Deferred<*>

    fun pollForRssi(): Flow<*>

    /** Sends the tool's password to its Bluetooth module again (a [BleDevice] answers whether it was taken). */
    suspend fun resendBlePassword(): Any?

    /** Sends the tool's password to the tool again (a [BleDevice] answers whether it was taken). */
    suspend fun resendToolPassword(): Any?
}
