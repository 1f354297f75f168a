/*
 * Declares what an MX device offers on top of BaselineTool: connection and authentication state as
 * flows, the MXCommands set, lock, unlock, identify and lock reads returning Deferred results,
 * RSSI polling as a Flow, and a queue for prioritized tasks. Most members re-declare BaselineTool
 * ones with override.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.BaselineTool
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import device.connection.LockCode
import device.connection.PrioritizedTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onekey.openlink.engine.commands.MXCommands

/**
 * Base interface for MX devices, used as the parent of [MXBattery].
 */
interface MXDevice : BaselineTool {
    override val connected: StateFlow<Boolean>

    val mxCommands: MXCommands
    /**
     * Typed Deferred<*>, so callers learn of completion but get no result type from this
     * interface.
     */
    override fun readLock(): Deferred<*>

    override suspend fun resendBlePassword(): Any?

    override suspend fun resendToolPassword(): Any?

    val bleAuthenticated: StateFlow<Boolean>

    override val maxPacket: MutableStateFlow<Int>

    override val toolAuthenticated: StateFlow<Boolean>

    val initialized: MutableStateFlow<Boolean>

    /**
     * Declared var, so the flow object itself can be replaced, not just its value.
     */
    override var shouldReconnect: MutableStateFlow<Boolean>


    override fun pollForRssi(): Flow<*>
    fun updateLockStatus(locked: Boolean): Job

    val writeError: MutableLiveEvent<*>

    override fun lock(lockCode: LockCode): Deferred<*>
    override fun unlock(lockCode: LockCode): Deferred<*>

    suspend fun queue(prioritizedTask: PrioritizedTask<*>): Any

    override fun identify(): Deferred<*>
    fun setBleAuthenticatedFlow(boolean: Boolean)
    fun setToolAuthenticatedFlow(boolean: Boolean)
}
