/*
 * Adds third-generation behaviour on top of the global-moded base: a Gen3 command set created on
 * first use, a universal-settings reset, a manual-reset status read during initial sync, and
 * on-tool reset toggling. The reset clears the global mode, then stores a zeroed setting locally
 * and disables manual reset, posting the combined outcome to observers. Gen3ModedToolState is
 * delegated to a new Gen3ModedToolStateImpl for each instance.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readManualResetStatus
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeClearMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeDisableManualReset
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeEnableManualReset
import command.Gen3Commands
import concurrency.launchAsync
import connection.CommandOptions
import device.connection.LockCode
import ids.ModeType
import kotlinx.coroutines.Deferred
import result.Result
import settings.ToolSetting
import app.sync.ToolParams
import sync.lazyWithReset
import tooldata.ToolData

abstract class BaseGen3ModedTool<T : ToolData>(
    params: ToolParams<T>
) : BaseGlobalModedTool<T>(params),
    Gen3ModedTool<T>,
    Gen3ModedToolState by Gen3ModedToolStateImpl() {

    override val gen3Commands: Gen3Commands by lazyWithReset {
        toolConnection.createCommands(Gen3Commands::class, CommandOptions.Default, emptyList())
    }

    // Reset

    override suspend fun resetUniversalSettings(): Boolean {
        // Tested directly as a Result, without an await, unlike the disable write below.
        val clearResult = writeClearMode(globalModeAddress, LockCode.HIGH)
        val modesCleared = clearResult is Result.Success

        var disableResult = false
        // Disable is only attempted after a successful clear, so a failed clear leaves
        // toolSettings untouched and reports false.
        if (modesCleared) {
            // Update toolSettings, then send Disable Manual Reset and wait for the ack
            val modeType = ModeType.forProduct(device.productId, 0)
            toolSettings[globalModeAddress] = ToolSetting(
                modeType,
                0,
                0,
                emptyList(),
            )
            val result = writeDisableManualReset(LockCode.HIGH).await()
            disableResult = result is Result.Success
        }

        // The same value is posted and returned; for example, cleared but disable failed gives
        // false for both.
        universalSettingsReset.postValue(modesCleared && disableResult)
        return modesCleared && disableResult
    }

    // Initial Sync Commands

    override suspend fun sendToolSpecificInitialCommands() {
        super.sendToolSpecificInitialCommands()
        // Joined after the parent's commands, so this step finishes only once the low-lock status
        // read completes.
        readManualResetStatus(LockCode.LOW).join()
    }

    // On-Tool Reset

    override fun updateManualReset(enabled: Boolean): Deferred<Boolean> = coroutineScope.launchAsync {
        // enabled false sends disable and true sends enable, both under the high lock.
        val result = if (!enabled) writeDisableManualReset(LockCode.HIGH) else writeEnableManualReset(LockCode.HIGH)
        result.await() is Result.Success
    }

    /**
     * Suspends the caller until the Deferred from updateManualReset yields the write's success.
     */
    override suspend fun setOnToolResetEnabled(enabled: Boolean): Boolean =
        updateManualReset(enabled).await()
}
