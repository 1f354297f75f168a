/*
 * Abstract base that joins BaseGen2ModedTool to Gen2HtiwTool for any ToolData type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ToolData

abstract class Gen2Htiw <D : ToolData>(
  params: ToolParams<D>
) : BaseGen2ModedTool<D>(params), Gen2HtiwTool<D>
