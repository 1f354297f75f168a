/*
 * Resets the global mode and clears the modes by writing clear commands with the high lock code,
 * and updates local state only on success. A universal reset posts its acknowledgement to
 * universalSettingsReset before it touches toolSettings.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeClearMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeClearModes
import device.connection.LockCode
import app.sync.ToolParams
import ids.ModeType
import result.Result
import settings.ModeSetting
import tooldata.ToolData

abstract class BaseGlobalModedTool<T : ToolData>(params: ToolParams<T>) : BaseModedTool<T>(params),
    GlobalModedTool<T>,
    GlobalModedToolState {

    override val universalSettingsReset = MutableLiveEvent<Boolean>()

    override suspend fun resetUniversalSettings(): Boolean {
        // Only a Result.Success counts as acknowledged; any other result gives false.
        val ack = writeClearMode(globalModeAddress, LockCode.HIGH) is Result.Success
        universalSettingsReset.postValue(ack)
        if (ack) {
            // The cached global setting becomes an empty one: mode type 0 for this product, both
            // numbers zero and no parameters.
            toolSettings[globalModeAddress] = ModeSetting(ModeType.of(device.productId, 0), 0, 0, emptyMap())
        }
        return ack
    }

    override suspend fun clearModes(): Boolean {
        // All persistent non-global addresses are cleared in one write, and onClearModesAck runs
        // only on success.
        val ack = writeClearModes(persistentNonGlobalModeAddresses(), LockCode.HIGH).await() is Result.Success
        if (ack) {
            onClearModesAck()
        }
        return ack
    }
}
