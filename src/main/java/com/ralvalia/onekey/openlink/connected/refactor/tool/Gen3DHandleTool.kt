/*
 * Narrows Gen3HtiwTool to Gen3DHandleData as its tool data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.Gen3DHandleData

public interface Gen3DHandleTool : Gen3HtiwTool<Gen3DHandleData>
