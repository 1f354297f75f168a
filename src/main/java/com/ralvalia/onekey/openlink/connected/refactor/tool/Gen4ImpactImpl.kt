package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.ImpactToolData
import app.sync.ToolParams

/**
 * Implementation of the [Gen4ImpactTool] interface.
 *
 * @param params The parameters required to create the Gen4ImpactImpl.
 */

class Gen4ImpactImpl(
    params: ToolParams<ImpactToolData>,
) : Gen4Impact<ImpactToolData>(params),
    Gen4Modes by Gen4CpiwModesImpl()
