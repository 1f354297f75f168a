/*
 * Groups the Gen2Htiw tool interfaces under Gen2ModedTool and leaves the data type T generic.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ToolData

interface Gen2HtiwTool<T : ToolData> : Gen2ModedTool<T>
