package commands

import app.core.BinaryData
import device.connection.CommandSource
import device.connection.LockCode
import result.Result

/** A hydraulic tool's command set on its communication characteristic: its cycle counters. */
interface HydraulicCommands : CommandSource {
    suspend fun readDumpCycles(priority: LockCode): Result<BinaryData>

    suspend fun readRemainingCycles(priority: LockCode): Result<BinaryData>

    suspend fun readFullPressureCycles(priority: LockCode): Result<BinaryData>
}

/** A hydraulic tool's command set on its encrypted characteristic: whether it is bonded to its charger. */
interface HydraulicBondingCommands : CommandSource {
    suspend fun readBondingStatus(priority: LockCode): Result<BinaryData>
}
