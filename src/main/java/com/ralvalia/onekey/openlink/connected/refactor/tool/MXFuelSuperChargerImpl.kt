package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.BleDevice
import app.sync.ToolParams
import settings.SettingsBase

/** The MX FUEL charger over its link: the baseline operations that every tool has. */
internal class MXFuelSuperChargerImpl(params: ToolParams<out SettingsBase>) : BleDevice(params)
