package com.ralvalia.onekey.openlink.connected.refactor.tool

import device.connection.LockCode
import kotlinx.coroutines.flow.StateFlow
import result.Result

/** An MX backpack blower: an MX tool whose blow force the app limits to a top speed, read from and written to the tool. */
interface BackpackBlowerTool : MXTool {
    /** The speed limit that the tool last reported or took. */
    val speedLimit: StateFlow<BlowForceSpeedLimit>

    suspend fun readSpeedLimit(commandPriority: LockCode): Result<BlowForceSpeedLimit>

    suspend fun writeSpeedLimit(speedLimit: BlowForceSpeedLimit, commandPriority: LockCode): Result<Unit>

    /** The top speed that the blower runs at, by the number that the tool keeps for it ([toolValue]). */
    enum class BlowForceSpeedLimit(val toolValue: Int) {
        /** No limit: the blower runs at any speed. */
        Any(0),
        Low(1),
        Medium(2),
        High(3);

        companion object {
            /** The limit that the tool's number stands for; a number that no limit has reads as no limit. */
            fun fromTool(value: Int): BlowForceSpeedLimit = entries.firstOrNull { it.toolValue == value } ?: Any
        }
    }
}
