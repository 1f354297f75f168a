package device.connection

import kotlinx.coroutines.flow.Flow

/**
 * A tool's GATT link as a whole: its [connectionId], whether it connects again by itself ([isAutoReconnect]), whether it
 * is up ([connected], and as a flow [connectedFlow]), the tool's signal strength ([pollForRssiValue]) and its end
 * ([disconnect]).
 */
interface Connection {
    val connectionId: Int
    val isAutoReconnect: Boolean
    val connected: Boolean
    val connectedFlow: Flow<Boolean>

    fun pollForRssiValue(): Flow<Int>

    fun disconnect()
}
