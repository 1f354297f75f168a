/*
 * Types the drill as a Gen2ModedTool over G2DrillDriverData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.G2DrillDriverData

interface Gen2DrillTool : Gen2ModedTool<G2DrillDriverData>
