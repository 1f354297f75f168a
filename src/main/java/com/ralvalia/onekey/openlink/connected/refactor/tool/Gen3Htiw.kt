package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.ToolData
import app.sync.ToolParams

/**
 * Base class for Gen3 HTIW tools.
 */
abstract class Gen3Htiw<T : ToolData>(
  params: ToolParams<T>
) : BaseGen3ModedTool<T>(params), Gen3HtiwTool<T>
