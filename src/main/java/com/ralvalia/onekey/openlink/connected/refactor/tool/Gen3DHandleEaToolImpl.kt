/*
 * Extends Gen3Htiw over Gen3DHandleEaData and delegates Gen3Modes to a new Gen3HtiwModesImpl for
 * each instance.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.Gen3DHandleEaData

public class Gen3DHandleEaToolImpl(params: ToolParams<Gen3DHandleEaData>) :
    Gen3Htiw<Gen3DHandleEaData>(params),
    Gen3DHandleEaTool,
    Gen3Modes by Gen3HtiwModesImpl()
