package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import adaptive.AdaptiveSetupSettings
import ble.BleResult
import com.ralvalia.onekey.openlink.connected.refactor.tool.BaseModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.PersistentModes
import com.ralvalia.onekey.openlink.connected.refactor.tool.persistentNonGlobalModeAddresses
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import modes.ModeAddress2
import result.Result

/** The tool's persistent mode addresses besides the global one; none for a tool without persistent modes. */
fun ModedTool<*>.getPersistentNonGlobalModeAddresses(): List<ModeAddress2> =
    (this as? PersistentModes)?.persistentNonGlobalModeAddresses() ?: emptyList()

/** Reads the settings of the mode at [modeAddress]; a mode that was never written answers [BleResult.Error]. */
fun BaseModedTool<*>.readSetupSettings(modeAddress: ModeAddress2): Deferred<BleResult<AdaptiveSetupSettings>> =
    coroutineScope.async {
        when (val result = readMode(modeAddress, LockCode.HIGH).await()) {
            is Result.Success -> result.value.takeUnless { it.isFactoryDefault() }
                ?.let { BleResult.Success(it.toAdaptiveSetupSettings()) } ?: BleResult.Error
            else -> result.toBleResult()
        }
    }

/** Writes [settings] to the mode at [modeAddress]. */
fun BaseModedTool<*>.writeSetupSettings(modeAddress: ModeAddress2, settings: AdaptiveSetupSettings): Deferred<BleResult<Unit>> =
    coroutineScope.async {
        when (val result = writeMode(modeAddress, settings, LockCode.HIGH).await()) {
            is Result.Success -> BleResult.Success(Unit)
            else -> result.toBleResult()
        }
    }

private fun Result<*>.toBleResult(): BleResult<Nothing> = when (this) {
    Result.Timeout -> BleResult.Timeout
    Result.Disconnected, Result.Cancelled -> BleResult.Disconnected
    else -> BleResult.Error
}
