/*
 * Assembles an impact driver on the moded Gen3 base class and delegates its mode addresses to
 * Gen3ImpactModesImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import model.ImpactDriverProfile
import app.sync.ToolParams

class Gen3ImpactDriverImpl(
    params: ToolParams<ImpactDriverProfile>
) : BaseGen3ModedTool<ImpactDriverProfile>(params), Gen3ImpactDriverTool,
    Gen3Modes by Gen3ImpactModesImpl()
