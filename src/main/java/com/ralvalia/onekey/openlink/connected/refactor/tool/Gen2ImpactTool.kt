/*
 * Shared moded contract for Gen2 impact tools; both Gen2ImpactDriverTool and Gen2ImpactWrench
 * implement it.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ToolData

interface Gen2ImpactTool<T : ToolData> : Gen2ModedTool<T>
