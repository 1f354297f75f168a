/*
 * Contract for a hydraulic tool that holds its command sets, profile data and sync engine, and
 * tracks initialization, authentication, reconnect and lock status.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import commands.HydraulicBondingCommands
import commands.HydraulicCommands
import device.connection.LockCode
import device.connection.PrioritizedTask
import hydraulic.HydraulicProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.sync.BaselineTool

interface HydraulicTool<T : HydraulicProfile> : BaselineTool, HydraulicToolState, HasSyncEngine {
    val hydraulicCommands: HydraulicCommands
    val hydraulicBondingCommands: HydraulicBondingCommands
    val toolData: T
    val initialized: MutableStateFlow<Boolean>
    val bleAuthenticated: StateFlow<Boolean?>
    val writeError: MutableLiveEvent<*>
    override var shouldReconnect: MutableStateFlow<Boolean>

    /**
     * Runs a prioritized task and returns its result untyped, so the caller casts it to the task's
     * type.
     */
    suspend fun queue(task: PrioritizedTask<*>): Any?

    fun setBleAuthenticatedFlow(authenticated: Boolean)

    fun setToolAuthenticatedFlow(authenticated: Boolean)

    /**
     * Event sync defaults to LOW priority, unlike the HIGH default of the cut stop calls, and the
     * returned Job lets the caller cancel or await it.
     */
    fun syncEvents(priority: LockCode = LockCode.LOW): Job

    fun updateLockStatus(locked: Boolean): Job
}
