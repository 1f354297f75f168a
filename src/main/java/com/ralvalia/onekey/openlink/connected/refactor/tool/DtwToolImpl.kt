/*
 * Acts as the moded tool's connection-level logic: it resolves its command interface and two sync
 * engines lazily, and pushes mode, record and passcode changes to the tool. After connecting,
 * persistent modes are read first, then calibration, certification and settings lock passcode are
 * requested together and awaited. Every successful mode read or write stores the resulting
 * settings in both toolSettings and modeState.settings so the two stay in step. Writes return a
 * Deferred or suspend and report success as a Boolean rather than throwing on a failed Result.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import address.ModeAddress
import address.ModeAddress2
import android.util.Log
import app.core.BinaryData
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readMode as readModeBle
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readCalibration
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readCertification
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readSettingsLockPasscode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeClearMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeDeleteRecords
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeSettingsLockPasscode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.updateSettingsLockPasscode
import com.ralvalia.onekey.openlink.connected.sync.DtwSyncEngineFactory
import concurrency.launchAsync
import config.ToolModeConfig
import connection.ConnectionChannel
import device.connection.LockCode
import delegates.unsafeLazy
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import logging.Logger2
import ids.ModeType
import app.device.command.DtwCommands
import onekey.tools.moded.profiles.ToolProfileEntity
import passcode.PasscodeKey
import result.Result
import settings.ModeSettings
import settings.fromProfile
import app.sync.SyncEngine
import app.sync.SyncState
import app.sync.ToolParams
import sync.lazyWithReset
import websync.WebSync

/**
 * Tool state and mode handling are delegated to fresh DtwToolStateImpl and DtwModesImpl instances,
 * one pair per tool object.
 */
class DtwToolImpl(
    syncEngineFactory: DtwSyncEngineFactory,
    params: ToolParams<ToolModeConfig>
) : BaseGlobalModedTool<ToolModeConfig>(params), DtwToolState by DtwToolStateImpl(), DtwModes by DtwModesImpl(), DtwTool {

    /**
     * Resolved on first use over the default channel with no extra arguments, and cached through
     * lazyWithReset bound to this tool.
     */
    override val dtwCommands: DtwCommands by lazyWithReset(this) {
        toolConnection.resolve(DtwCommands::class, ConnectionChannel.Default, emptyList())
    }

    /**
     * The engine is created on first access, passing this tool to the factory, and the same
     * instance is reused afterwards.
     */
    override val toolSync: SyncEngine by unsafeLazy { syncEngineFactory.createToolSync(this) }

    override val webSync: WebSync by unsafeLazy { syncEngineFactory.createWebSync(this) }

    override fun onDisconnect() {
        super.onDisconnect()

        // Each sync is disconnected only if it is still running or active, and both get the same
        // true argument.
        if (toolSync.state.value == SyncState.Running) {
            toolSync.disconnect(true)
        }
        if (webSync.active) {
            webSync.disconnect(true)
        }
    }

    /**
     * The parsed settings go into both maps, so the tool copy and the mode state never disagree
     * after a read.
     */
    internal fun parseReadModeResponse(modeAddress: ModeAddress, data: List<BinaryData>) {
        parseFeatures(data).also { settings ->
            toolSettings[modeAddress] = settings
            modeState.settings[modeAddress] = settings
        }
    }

    override suspend fun sendToolSpecificInitialCommands() {
        // This suspends until the persistent modes are read, so the three reads below start only
        // afterwards.
        readAllPersistentModes()
        awaitAll(
            readCalibration(),
            readCertification(),
            readSettingsLockPasscode()
        )
    }

    internal fun readMode(modeAddress: ModeAddress): Deferred<Boolean> = coroutineScope.launchAsync {
        // The read runs with LockCode.HIGH, and any non-Success result returns false without
        // touching stored settings.
        val result = readModeBle(modeAddress, LockCode.HIGH).await()
        if (result !is Result.Success) {
            return@launchAsync false
        }

        parseReadModeResponse(modeAddress, result.value)
        return@launchAsync true
    }

    override fun writeActiveModes(activeModes: Map<ModeAddress2, ModeSettings>): Deferred<Boolean> = coroutineScope.launchAsync {
        // Addresses are handled in order and the loop stops at the first failure. For example,
        // with three addresses where the second write fails, the first stays updated, false is
        // returned and the third is never visited.
        N9.w_2.L0(persistentNonGlobalModeAddresses()).forEach { modeAddress ->
            val modeSettings = activeModes[modeAddress]
            if (modeSettings != null) {
                if (writeMode(modeAddress, modeSettings).await() !is Result.Success) {
                    return@launchAsync false
                }
                toolSettings[modeAddress] = modeSettings
                modeState.settings[modeAddress] = modeSettings
            } else {
                if (writeClearMode(modeAddress) !is Result.Success) {
                    return@launchAsync false
                }

                // A mode without settings is cleared and stored as an empty torque target setup
                ModeSettings(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, 0, 0, emptyList()).also { modeSettings ->
                    toolSettings[modeAddress] = modeSettings
                    modeState.settings[modeAddress] = modeSettings
                }
            }
        }

        true
    }

    /**
     * Only modeState is updated here, and nothing is sent to the tool. The mode type comes from
     * the device product id combined with the profile's mode id.
     */
    override fun replaceMode(modeAddress: ModeAddress2, profile: ToolProfileEntity) {
        if (Logger2.isLoggable(Log.INFO, null)) {
            Logger2.log(Log.INFO, "Mode replaced: $modeAddress by profile name: ${profile.name}.", null)
        }
        modeState.update(
            modeAddress,
            fromProfile(
                profile,
                ModeType.create(device.productId, profile.modeId)
            )
        )
    }

    override fun deleteRecords(): Deferred<Boolean> = coroutineScope.launchAsync {
        val result = writeDeleteRecords(LockCode.HIGH).await()
        (result is Result.Success).also {
            if (it) {
                // The record count is reset to zero only when the tool confirms the deletion.
                numberOfRecords.postValue(0)
            }
        }
    }

    /**
     * The global mode is cleared and then read back, so the stored settings reflect what the tool
     * now holds. The overall result is the success of that read.
     */
    override suspend fun resetUniversalSettings(): Boolean = writeClearMode(globalModeAddress, LockCode.HIGH).let { writeStatus ->
        if (writeStatus !is Result.Success) {
            return@let false
        }

        readMode(globalModeAddress).await()
    }

    override fun writeSettingsPasscode(
        enabled: Boolean,
        passcode: List<PasscodeKey>,
        priority: LockCode
    ): Deferred<Boolean> = coroutineScope.launchAsync {
        val result = writeSettingsLockPasscode(enabled, passcode, priority).await()
        (result is Result.Success).also {
            if (it) {
                // The local passcode state changes only after the tool accepts the write, so a
                // failed write leaves it as before.
                updateSettingsLockPasscode(enabled, passcode)
            }
        }
    }
}
