/*
 * Handle tool built on Gen3Htiw, with its mode addresses delegated to Gen3HtiwModesImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import profile.HandleProfile

internal class Gen3DHandleToolImpl(params: ToolParams<HandleProfile>) : Gen3Htiw<HandleProfile>(params), Gen3DHandleTool, Gen3Modes by Gen3HtiwModesImpl()
