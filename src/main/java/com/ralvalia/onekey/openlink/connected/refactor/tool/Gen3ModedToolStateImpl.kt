package com.ralvalia.onekey.openlink.connected.refactor.tool

/** A Gen3 moded tool's state beyond its modes, which holds nothing of its own. */
class Gen3ModedToolStateImpl : Gen3ModedToolState
