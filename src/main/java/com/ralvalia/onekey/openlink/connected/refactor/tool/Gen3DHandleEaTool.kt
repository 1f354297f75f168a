/*
 * Narrows Gen3HtiwTool to Gen3DHandleEaData as its tool data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.Gen3DHandleEaData

public interface Gen3DHandleEaTool : Gen3HtiwTool<Gen3DHandleEaData>
