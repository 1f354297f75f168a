package com.ralvalia.onekey.openlink.connected.refactor.tool

/** What a tool whose settings reset on the tool holds of that reset. */
interface OnToolResetToolState
