package com.ralvalia.onekey.openlink.connected.refactor.tool

/** The chain hoist's state beside its commands: no file reads a member of it. */
interface ChainHoistToolState

internal class ChainHoistToolStateImpl : ChainHoistToolState
