/*
 * Gives the ids package's interface id a local name.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

typealias InterfaceId = ids.InterfaceId
