package com.ralvalia.onekey.openlink.connected.refactor.tool.bandsaw

import app.sync.BleDevice
import app.sync.ToolParams
import settings.SettingsBase

/** The deep-cut dual-trigger band saw over its link: the baseline operations that every tool has. */
class Gen2DeepCutDualTriggerBandSawImpl(params: ToolParams<out SettingsBase>) : BleDevice(params)
