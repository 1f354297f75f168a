/*
 * Exposes a tool's single nullable playground mode address.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import modes.ModeAddress2

interface PlaygroundMode {
    val playgroundModeAddress: ModeAddress2?
}
