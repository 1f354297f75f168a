/*
 * Declares a chain hoist tool that exposes its command channel and asynchronously writes a service
 * date from an integer epoch.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.BaselineTool
import kotlinx.coroutines.Deferred
import onekey.openlink.engine.commands.ChainHoistCommands

interface ChainHoistTool : BaselineTool, ChainHoistToolState {
  val chainHoistCommands: ChainHoistCommands

  fun writeServiceDateValue(epoch: Int): Deferred<Boolean>
}
