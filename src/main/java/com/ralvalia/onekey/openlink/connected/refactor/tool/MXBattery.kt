package com.ralvalia.onekey.openlink.connected.refactor.tool

/**
 * Battery device; adds nothing to [MXDevice].
 */
interface MXBattery : MXDevice {
}
