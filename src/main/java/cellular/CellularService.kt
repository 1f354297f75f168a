/*
 * Declares the suspending cellular device calls: fetching settings and gateway check-ins, changing
 * the refresh rate, and attach-and-claim. Each reports its outcome as a Result.
 */
package cellular

import app.core.Result
import onekey.data.CellularDeviceSettings
import onekey.data.CellularGateWayCheckIn
import onekey.data.CellularRefreshRate

interface CellularService {
  suspend fun fetchDeviceSettings(
    deviceId: String,
    connectedBluetoothId: String?
  ): Result<CellularDeviceSettings>

  suspend fun fetchGatewayCheckIn(gailDeviceId: String): Result<CellularGateWayCheckIn>

  suspend fun updateRefreshRate(
    deviceId: String,
    refreshRate: CellularRefreshRate
  ): Result<Unit>

  suspend fun attachAndClaim(
    muid: String,
    refreshRate: CellularRefreshRate?,
    offset: Int?,
  ): Result<Unit>
}
