package com.ralvalia.onekey.openlink.connected

import app.sync.BaselineTool
import device.Device
import device.connection.ButtonStyle
import device.connection.Interceptor

/**
 * A factory for creating [BaselineTool] objects.
 *
 */
interface ToolFactory {
    /**
     * Create a tool interface for the specified device.
     * @param nearbyDevice [Device] to represent
     */
    suspend fun create(
        nearbyDevice: Device,
        interactionInterceptors: List<Interceptor> = emptyList(),
        packetInterceptors: List<ButtonStyle> = emptyList()
    ): BaselineTool?
}
