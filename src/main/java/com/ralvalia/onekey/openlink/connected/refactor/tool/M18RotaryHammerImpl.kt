package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.BleDevice
import app.sync.ToolParams
import app.sync.resettableLazy
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readReportStatus
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeCycler
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeLoc
import coroutine.launchAsync
import device.connection.CommunicationCharacteristic
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import onekey.openlink.engine.commands.SdsCommands
import result.Result
import settings.EmptySettings

/**
 * Both the tool and state interfaces are implemented here. The state members forward to toolState,
 * so this class holds no flows of its own.
 */
internal class M18RotaryHammerImpl(params: ToolParams<EmptySettings>) :
    BleDevice(params), M18RotaryHammerTool, M18RotaryHammerToolState {

    /**
     * Tool state.
     */
    private val toolState = M18RotaryHammerToolStateImpl();

    /**
     * SDS commands for the tool
     */
    private val sdsCommandsLazy = resettableLazy(this) {
        // The commands are bound to the COMMUNICATION characteristic, with an empty list as the
        // last argument. They are built through resettableLazy tied to this device, not at
        // construction.
        toolConnection.create(SdsCommands::class, CommunicationCharacteristic.COMMUNICATION, emptyList())
    }
    /**
     * Each read of sdsCommands goes through sdsCommandsLazy.
     */
    override val sdsCommands: SdsCommands by sdsCommandsLazy


    /**
     * M18RH specific initial commands
     */
    override suspend fun sendToolSpecificInitialCommands() {
        // Send this command to send the tools running state.
        readReportStatus(LockCode.LOW).join()
    }

    /** From [M18RotaryHammerTool]. Write initial (or updated) Loc configuration toggle.*/
    override fun writeLocToSensitivity(shouldWriteToLowSensitivity: Boolean): Deferred<Boolean> =
        launchAsync(coroutineScope) { writeLoc(shouldWriteToLowSensitivity).await() is Result.Success }

    /** From [M18RotaryHammerTool]. Write initial (or updated) Cycler Sensitivity Enabled config toggle.*/
    override fun writeSensitivityEnableState(enabled: Boolean): Deferred<Boolean> =
        launchAsync(coroutineScope) { writeCycler(enabled).await() is Result.Success }

    /** States from [toolState], re-implemented here. */
    override val sensitivityCycleEnabledState: MutableStateFlow<Boolean>
        get() = toolState.sensitivityCycleEnabledState;

    /**
     * This getter reads through toolState on each access. Writes to the returned flow land in
     * toolState.
     */
    override val sensitivityLevelValue: MutableStateFlow<Int>
        get() = toolState.sensitivityLevelValue;
}
