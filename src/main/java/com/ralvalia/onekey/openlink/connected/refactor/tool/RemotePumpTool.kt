/*
 * Declares a Gen3 hydraulic tool type whose state parameter is ToolStateType.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import toolstate.ToolStateType

interface RemotePumpTool : Gen3HydraulicTool<ToolStateType>
