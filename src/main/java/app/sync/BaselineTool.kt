package app.sync

import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A connected tool, as `ToolFactory.create` makes it for a nearby device: its connection's state and the
 * baseline operations that every tool has. [BleDevice] is the tool classes' base.
 */
interface BaselineTool {
    val connected: StateFlow<Boolean>

    /** The largest packet that the tool takes, once read. */
    val maxPacket: StateFlow<Int?>

    val toolAuthenticated: StateFlow<Boolean>

    var shouldReconnect: MutableStateFlow<Boolean>

    fun readLock(): Deferred<*>

    fun lock(lockCode: LockCode): Deferred<*>

    fun unlock(lockCode: LockCode): Deferred<*>

    fun identify(): Deferred<*>

    fun pollForRssi(): Flow<*>

    suspend fun resendBlePassword(): Any?

    suspend fun resendToolPassword(): Any?
}
