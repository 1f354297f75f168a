package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import app.core.BinaryData
import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.ChainHoistTool
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import result.Result

/** Reads the chain hoist's service date (seconds since 1970, `parseServiceDate` reads it) in the tool's scope. */
fun <T> T.readServiceDate(priority: LockCode): Deferred<Result<List<BinaryData>>>
    where T : BleDevice, T : ChainHoistTool =
    coroutineScope.async { chainHoistCommands.readServiceDate(priority) }

/** Writes the chain hoist's service date, [epoch] in seconds since 1970, in the tool's scope. */
fun <T> T.writeServiceDate(epoch: Int, priority: LockCode = LockCode.HIGH): Deferred<Result<List<BinaryData>>>
    where T : BleDevice, T : ChainHoistTool =
    coroutineScope.async { chainHoistCommands.writeServiceDate(epoch, priority) }
