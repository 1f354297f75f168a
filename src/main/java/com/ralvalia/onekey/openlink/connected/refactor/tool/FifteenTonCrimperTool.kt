/*
 * Types the crimper as a Gen2HydraulicTool over FifteenTonCrimperData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.FifteenTonCrimperData

interface FifteenTonCrimperTool : Gen2HydraulicTool<FifteenTonCrimperData>
