/*
 * Concrete MTIW tool over MtiwData, in which each instance hands its Gen4 modes to its own new
 * Gen4CpiwModesImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import profile.MtiwData
import app.sync.ToolParams

class Gen4MtiwImpl(
    syncFactory: NextGenDataLoggerDataSync.Factory,
    params: ToolParams<MtiwData>,
) : Gen4Mtiw<MtiwData>(syncFactory, params),
    Gen4Modes by Gen4CpiwModesImpl()
