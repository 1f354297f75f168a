/*
 * Describes the rotary hammer tool as one interface that joins the baseline tool contract with the
 * tool's state holder, so callers reach commands and observable state through a single type.
 * Device operations such as identify, lock, readLock and unlock return a Deferred of
 * DeviceTaskResult, so callers await each result instead of blocking, while RSSI readings arrive
 * as a Flow. Authentication and lock status are exposed read-only as StateFlows and are changed
 * through the set and update methods, and initialized lets observers wait until the implementation
 * has finished its start-up reads.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.device.command.BaselineReadCommands
import app.device.command.DeviceReadApi
import app.device.command.DeviceWriteApi
import app.device.command.ItemListSource
import commands.SdsCommands

import scope.ToolCoroutineScope

import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent

import app.sync.BaselineTool

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import onekey.openlink.connection.InteractionLogger

import device.connection.LockCode
import device.connection.PrioritizedTask

import device.Device

interface SdsRotaryHammerTool :
    BaselineTool,
    SdsRotaryHammerToolState {

    /**
     * Suspends, so it has to be called from a coroutine.
     */
    suspend fun queue(task: PrioritizedTask)

    fun setBleAuthenticatedFlow(isAuthenticated: Boolean)

    fun setToolAuthenticatedFlow(isAuthenticated: Boolean)

    /**
     * Returns the Job, so a caller can join it when the locked flow must be updated before it goes
     * on.
     */
    fun updateLockStatus(isLocked: Boolean): Job

    val sdsCommands: SdsCommands

    override fun identify(): Deferred<DeviceTaskResult<IdentifyResponse>>

    override fun lock(lockCode: LockCode): Deferred<DeviceTaskResult<LockResponse>>

    override fun readLock(): Deferred<DeviceTaskResult<ReadLockResponse>>

    override fun unlock(lockCode: LockCode): Deferred<DeviceTaskResult<UnlockResponse>>

    override fun pollForRssi(): Flow<RssiValue>

    override suspend fun resendBlePassword()

    override suspend fun resendToolPassword()

    override fun disconnect()

    // Tool Specific Interface Overrides
    val bleAuthenticated: StateFlow<Boolean>
    override val bleFirmwareVersion: MutableLiveData2<Int>
    override val bleModuleType: MutableLiveData2<Byte>
    override val connected: StateFlow<Boolean>
    override val coroutineScope: ToolCoroutineScope
    override val device: Device
    override val baselineWriteCommands: DeviceWriteApi
    override val baselineReadCommands: BaselineReadCommands
    override val bleModuleCommands: DeviceReadApi
    override val locked: StateFlow<Boolean>
    override val maxPacket: MutableStateFlow<Int?>
    override var memoryMapVersion: Int
    override val interactionLogger: InteractionLogger
    override val rawCommands: ItemListSource
    /**
     * Declared as a var holding a mutable flow, so both the flow object and its value can be
     * replaced.
     */
    override var shouldReconnect: MutableStateFlow<Boolean>
    override val toolAuthenticated: StateFlow<Boolean>
    override val toolFirmwareVersion: MutableLiveData2<Int>
    val writeError: MutableLiveEvent<Unit>
    val initialized: MutableStateFlow<Boolean>
}
