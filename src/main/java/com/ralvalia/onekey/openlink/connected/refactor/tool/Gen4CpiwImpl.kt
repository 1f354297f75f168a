/*
 * Cpiw tool on CpiwState, taking its mode addresses from Gen4CpiwModesImpl, whose persistent list
 * adds a Predefined mode.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import tooldata.CpiwState

class Gen4CpiwImpl(syncFactory: NextGenDataLoggerDataSync.Factory, params: ToolParams<CpiwState>) :
    Gen4Cpiw<CpiwState>(syncFactory, params), Gen4Modes by Gen4CpiwModesImpl()
