/*
 * Binds the Gen2Htiw base to OneInchData, forwarding the ToolParams unchanged to its constructor.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.OneInchData

class Gen2HtiwOneInchImpl(params: ToolParams<OneInchData>) :
    Gen2Htiw<OneInchData>(params), Gen2HtiwOneInchTool
