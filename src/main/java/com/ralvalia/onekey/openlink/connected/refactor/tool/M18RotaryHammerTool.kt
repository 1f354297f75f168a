package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.BaselineTool
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import device.connection.PrioritizedTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onekey.openlink.engine.commands.SdsCommands

/**
 * Interface to hold sets of features.
 */
internal interface M18RotaryHammerTool : BaselineTool, M18RotaryHammerToolState {

    /** This device's instance of SDS commands */
    val sdsCommands: SdsCommands

    /** Write initial (or updated) LOC configuration toggle.*/
    fun writeLocToSensitivity(shouldWriteToLowSensitivity: Boolean): Deferred<Boolean>

    /** Write initial (or updated) Cycler Sensitivity Enabled config toggle.*/
    fun writeSensitivityEnableState(enabled: Boolean): Deferred<Boolean>

    /**
     * This is read-only here. setBleAuthenticatedFlow is the member for changing it.
     */
    val bleAuthenticated: StateFlow<Boolean>

    val initialized: MutableStateFlow<Boolean>

    /**
     * This is a var, so the flow reference itself can be replaced, not just its value.
     */
    override var shouldReconnect: MutableStateFlow<Boolean>

    fun updateLockStatus(locked: Boolean): Job

    val writeError: MutableLiveEvent<*>

    /**
     * The return type is Any, so callers must cast the result themselves.
     */
    suspend fun queue(prioritizedTask: PrioritizedTask<*>): Any

    fun setBleAuthenticatedFlow(boolean: Boolean)
    fun setToolAuthenticatedFlow(boolean: Boolean)
}
