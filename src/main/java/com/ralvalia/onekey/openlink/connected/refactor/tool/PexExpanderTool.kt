package com.ralvalia.onekey.openlink.connected.refactor.tool

import toolstate.PexExpanderState

/** Logical representation of a Gen2 expander tool. */
interface PexExpanderTool : Gen2HydraulicTool<PexExpanderState>
