/*
 * Marks the six-ton cutter as a Gen2HydraulicTool bound to SixTonCutterSettings.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.SixTonCutterSettings

interface SixTonCutterTool : Gen2HydraulicTool<SixTonCutterSettings>
