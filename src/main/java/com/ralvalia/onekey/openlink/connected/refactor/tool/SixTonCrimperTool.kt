/*
 * Marks the six-ton crimper as a Gen2HydraulicTool with its own settings type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.SixTonCrimperSettings

interface SixTonCrimperTool : Gen2HydraulicTool<SixTonCrimperSettings>
