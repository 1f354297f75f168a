package com.ralvalia.onekey.openlink.connected.refactor.tool

import toolstate.PressToolState

/** Logical representation of a Novo Press Tool. */
interface NovoPressTool : Gen2HydraulicTool<PressToolState>
