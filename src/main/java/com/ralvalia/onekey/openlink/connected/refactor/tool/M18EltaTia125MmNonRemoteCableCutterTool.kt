/*
 * Declares the tool interface for this cutter's profile type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.M18ForceLogic125MmNonRemoteCableCutterProfile

/**
 * Adds no members beyond Gen2HydraulicTool.
 */
interface M18EltaTia125MmNonRemoteCableCutterTool : Gen2HydraulicTool<M18ForceLogic125MmNonRemoteCableCutterProfile>
