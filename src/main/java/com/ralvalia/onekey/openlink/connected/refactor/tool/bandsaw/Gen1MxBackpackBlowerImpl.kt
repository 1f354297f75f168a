/*
 * Tracks a backpack blower's speed limit through the MX command set. Reads and writes go through
 * mxCommands, and each success stores the limit in a state flow that observers see. Failures leave
 * the cached limit as it was and return their own failure kind.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.bandsaw

import result.Result
import com.ralvalia.onekey.openlink.connected.refactor.tool.BackpackBlowerTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.MXToolImpl
import app.sync.ToolParams
import device.connection.LockCode
import kotlinx.coroutines.flow.MutableStateFlow
import settings.EmptySettings

class Gen1MxBackpackBlowerImpl(toolParams: ToolParams<EmptySettings>) : MXToolImpl(toolParams), BackpackBlowerTool {

  /**
   * Holds Any until a read or write succeeds.
   */
  private val speedLimitFlow = MutableStateFlow(BackpackBlowerTool.BlowForceSpeedLimit.Any)

  /**
   * Returns the private flow itself, so assigning through this property changes the cached value
   * without sending any command.
   */
  override val speedLimit: MutableStateFlow<BackpackBlowerTool.BlowForceSpeedLimit>
    get() = speedLimitFlow

  override suspend fun readSpeedLimit(commandPriority: LockCode): Result<BackpackBlowerTool.BlowForceSpeedLimit> {
    return when (val result = mxCommands.readBackpackBlowerSpeedLimit(commandPriority)) {
      is Result.Success -> Result.Success(
        BackpackBlowerTool.BlowForceSpeedLimit.fromTool(result.value.toInt())
          .also { speedLimitFlow.value = it }
      )

      // Each failure kind passes through as it is, and listing every case keeps the when
      // exhaustive without an else branch.
      Result.Error -> Result.Error
      Result.Timeout -> Result.Timeout
      Result.Disconnected -> Result.Disconnected
      Result.Unavailable -> Result.Unavailable
      Result.Cancelled -> Result.Cancelled
    }
  }

  override suspend fun writeSpeedLimit(speedLimit: BackpackBlowerTool.BlowForceSpeedLimit, commandPriority: LockCode): Result<Unit> {
    return when (val result = mxCommands.writeBackpackBlowerSpeedLimit(speedLimit.toolValue, commandPriority)) {
      is Result.Success -> {
        // The flow is set only once the write has succeeded, so a failed write keeps the previous
        // limit.
        speedLimitFlow.value = speedLimit
        Result.Success(result.value)
      }

      Result.Error -> Result.Error
      Result.Timeout -> Result.Timeout
      Result.Disconnected -> Result.Disconnected
      Result.Unavailable -> Result.Unavailable
      Result.Cancelled -> Result.Cancelled
    }
  }
}
