/*
 * Abstract Gen4 MTIW tool that passes its sync factory and parameters straight to the impact
 * wrench base class.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import profile.MtiwProfile
import app.sync.ToolParams

abstract class Gen4Mtiw<T : MtiwProfile>(
    syncFactory: NextGenDataLoggerDataSync.Factory,
    params: ToolParams<T>
) : BaseGen4ImpactWrenchTool<T>(syncFactory, params),
    Gen4MtiwTool<T>
