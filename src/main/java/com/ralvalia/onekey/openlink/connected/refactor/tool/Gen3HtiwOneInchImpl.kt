/*
 * One-inch ring tool on Gen3Htiw, taking its mode addresses from a delegated Gen3HtiwModesImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import profile.OneInchRingProfile

internal class Gen3HtiwOneInchImpl(params: ToolParams<OneInchRingProfile>
) : Gen3Htiw<OneInchRingProfile>(params), Gen3HtiwOneInchRingTool, Gen3Modes by Gen3HtiwModesImpl()
