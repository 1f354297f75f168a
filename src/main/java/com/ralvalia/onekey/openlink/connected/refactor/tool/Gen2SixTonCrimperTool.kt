/*
 * Narrows Gen2HydraulicTool to SixTonCrimperData as its tool data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulicdata.SixTonCrimperData

public interface Gen2SixTonCrimperTool : Gen2HydraulicTool<SixTonCrimperData>
