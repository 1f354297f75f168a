/*
 * Implements an electrofusion BLE tool. The MX and NextGenDataLogger command sets are built from
 * the tool connection through ToolDelegates, and a sync engine is built from the supplied factory
 * on the device's coroutine scope. Connecting starts a LOW-lock sync, and disconnecting runs the
 * base teardown and then stops the engine. The event parser comes from the current header value
 * through an ElectrofusionHeaderHandler.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import connection.CommandTarget
import device.connection.LockCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import memo.memoized
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import onekey.openlink.engine.commands.MXCommands
import onekey.openlink.engine.commands.NextGenDataLoggerCommands
import result.Result
import settings.EmptySettings
import app.sync.BleDevice
import app.sync.SyncEngine
import sync.ToolDelegates
import app.sync.ToolParams
import tooldata.UnsupportedToolData
import java.util.Date

class ElectrofusionToolImpl(
  syncFactory: NextGenDataLoggerDataSync.Factory,
  params: ToolParams<EmptySettings>
) : BleDevice(params),
  Electrofusion {

  override val mxCommands by ToolDelegates.create(this) {
    toolConnection.createCommands(MXCommands::class, CommandTarget.Default, emptyList())
  }
  override val toolData = UnsupportedToolData

  /**
   * Lazy, so the factory receives this tool only on first access, from onConnect or onDisconnect.
   */
  override val syncEngine: SyncEngine by lazy {
    SyncEngine(syncFactory.create(this), coroutineScope)
  }

  override val nextGenDataLoggerCommands by ToolDelegates.create(this) {
    toolConnection.createCommands(NextGenDataLoggerCommands::class, CommandTarget.Default, emptyList())
  }

  override val header = MutableStateFlow(NextGenDataLoggerHeader.DEFAULT)

  /**
   * Computed from header.value at the time of access, so later header updates only change the
   * parser on a later access, subject to memoized's caching.
   */
  override val eventParser: NextGenDataLoggerHeader.EventParser<app.tooldata.UnsupportedToolData.Event> by memoized({
    getOrCompute(header.value, ElectrofusionHeaderHandler(this@ElectrofusionToolImpl))
  }, false)

  override fun onConnect() {
    syncEngine.sync(LockCode.LOW)
  }

  override fun onDisconnect() {
    super.onDisconnect()
    syncEngine.stop(false)
  }

  /**
   * Each call returns a new flow that is already settled; it stays null on a failed result, empty
   * data or a wrong-size first element.
   */
  override suspend fun readCalibrationDate(): StateFlow<Date?> {
    val calibrationDate = MutableStateFlow<Date?>(null)
    val result = mxCommands.readElectrofusionCalibrationDate(LockCode.HIGH)
    if (result is Result.Success && result.value.isNotEmpty()) {
      // Date(Long) treats the value as milliseconds since the epoch.
      val date = parseCalibrationDate(result.value)?.let { parsedLong -> Date(parsedLong) }
      calibrationDate.value = date
    }
    return calibrationDate
  }
}
