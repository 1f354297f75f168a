/*
 * Abstract Gen4 impact tool that joins the moded-tool base class with the impact tool interface.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.ImpactProfile
import app.sync.ToolParams

abstract class Gen4Impact<T : ImpactProfile>(
    params: ToolParams<T>
) : BaseGen4ModedTool<T>(params), Gen4ImpactTool<T>
