package com.ralvalia.onekey.openlink.connected.refactor.tool

/** A Gen4 moded tool's state beyond its modes, which holds nothing of its own. */
class Gen4ModedToolStateImpl : Gen4ModedToolState
