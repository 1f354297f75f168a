/*
 * Defines a tool contract that joins baseline tool behaviour and tool state with an item query
 * service and six write operations, each taking an Int and returning a Deferred that completes
 * with a Boolean.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.device.command.ItemQueryService

import app.sync.BaselineTool

import kotlinx.coroutines.Deferred

interface BrateFenTool : BaselineTool, BrateFenToolState {
    val brateFenCommands: ItemQueryService
    fun writeWakeStatus(wakeStatus: Int): Deferred<Boolean>
    fun writeAcStatus(acStatus: Int): Deferred<Boolean>
    fun writeUsbStatus(usbStatus: Int): Deferred<Boolean>
    fun writeAdjustableChargeRate(chargeRate: Int) : Deferred<Boolean>
    fun writeAdjustableChargeRatePersistent(chargeRate: Int) : Deferred<Boolean>
    fun writeAutoStartValue(acPortAutoStartValue: Int) : Deferred<Boolean>
}
