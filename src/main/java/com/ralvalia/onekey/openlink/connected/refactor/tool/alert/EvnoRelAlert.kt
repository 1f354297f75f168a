package com.ralvalia.onekey.openlink.connected.refactor.tool.alert

/** An alert of the connected tool: one to read ([EvnoRelInfoAlert]), or one that the screen shows as a dialog. */
interface EvnoRelAlert
