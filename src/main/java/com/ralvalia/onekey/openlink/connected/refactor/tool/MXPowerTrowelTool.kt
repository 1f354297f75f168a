package com.ralvalia.onekey.openlink.connected.refactor.tool

/** An MX power trowel: an MX tool whose hours in use the app reads while it is connected. */
interface MXPowerTrowelTool : MXTool, MXPowerTrowelToolState
