/*
 * Gen2ImpactTool specialized to ImpactDriverData, declaring no members of its own.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ImpactDriverData

interface Gen2ImpactDriverTool : Gen2ImpactTool<ImpactDriverData>
