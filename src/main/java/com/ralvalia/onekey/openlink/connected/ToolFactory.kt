package com.ralvalia.onekey.openlink.connected

/** The connected tools: the item detail's view model hands it to its components, and no job in the build calls it yet. */
interface ToolFactory
