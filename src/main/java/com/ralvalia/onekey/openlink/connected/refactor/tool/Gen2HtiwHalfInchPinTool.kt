/*
 * Types the half-inch pin tool as a Gen2HtiwTool over HalfInchPinData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.HalfInchPinData

interface Gen2HtiwHalfInchPinTool : Gen2HtiwTool<HalfInchPinData>
