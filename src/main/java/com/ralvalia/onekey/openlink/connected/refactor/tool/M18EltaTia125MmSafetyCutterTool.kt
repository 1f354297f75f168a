/*
 * Declares the safety cutter's tool interface.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.M18ForceLogic125MmSafetyCutterProfile

/**
 * Adds no members of its own.
 */
interface M18EltaTia125MmSafetyCutterTool : Gen2HydraulicTool<M18ForceLogic125MmSafetyCutterProfile>
