package com.ralvalia.onekey.openlink.connected

import device.Device
import settings.SettingsBase

/**
 * A factory for creating [SettingsBase] objects.
 *
 */
interface ToolDataFactory {
    /**
     * Create a [SettingsBase] for the specified device.
     * @param device [Device] to represent
     */
    suspend fun create(device: Device): SettingsBase?
}
