/*
 * Half-inch pin variant of Gen2Htiw that adds nothing beyond binding it to HalfInchPinData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.HalfInchPinData

internal class Gen2HtiwHalfInchPinImpl(
  params: ToolParams<HalfInchPinData>
) : Gen2Htiw<HalfInchPinData>(params), Gen2HtiwHalfInchPinTool
