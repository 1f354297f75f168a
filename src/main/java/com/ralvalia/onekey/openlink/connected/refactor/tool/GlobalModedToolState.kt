package com.ralvalia.onekey.openlink.connected.refactor.tool

/** What a moded tool with a global mode holds of itself beyond its modes. */
interface GlobalModedToolState

/** A global moded tool's state that holds nothing of its own. */
class GlobalModedToolStateImpl : GlobalModedToolState
