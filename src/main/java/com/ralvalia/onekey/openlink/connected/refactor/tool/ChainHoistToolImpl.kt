/*
 * Builds the chain hoist as a BLE device whose state comes from a fresh ChainHoistToolStateImpl.
 * Its command proxy is created on first use over the communication characteristic. During setup it
 * reads the service date, and it turns service-date writes into plain success flags.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.async
import result.Result
import app.sync.BleDevice
import app.sync.ToolParams
import app.sync.createLazyWithReset
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readServiceDate
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeServiceDate
import device.connection.GattCharacteristicId
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import onekey.openlink.engine.commands.ChainHoistCommands
import settings.EmptySettings

/**
 * State members are forwarded to a ChainHoistToolStateImpl created for each tool instance, so no
 * state is shared between tools.
 */
class ChainHoistToolImpl(params: ToolParams<EmptySettings>) : BleDevice(params), ChainHoistTool,
  ChainHoistToolState by ChainHoistToolStateImpl() {
  /**
   * The proxy is made on first access of chainHoistCommands, with no extra arguments, through the
   * resettable lazy helper.
   */
  private val chainHoistCommandsLazy = createLazyWithReset {
    toolConnection.create(ChainHoistCommands::class, GattCharacteristicId.COMMUNICATION, emptyList())
  }
  override val chainHoistCommands: ChainHoistCommands by chainHoistCommandsLazy

  override suspend fun sendToolSpecificInitialCommands() {
    // Reads at LOW lock priority and suspends until that job finishes, so initial setup does not
    // move on before the read completes.
    readServiceDate(LockCode.LOW).join()
  }

  /**
   * Runs in the tool's coroutineScope and yields true only when the write returns Result.Success;
   * any other Result yields false.
   */
  override fun writeServiceDateValue(epoch: Int): Deferred<Boolean> = coroutineScope.async {
    writeServiceDate(epoch).await() is Result.Success
  }
}
