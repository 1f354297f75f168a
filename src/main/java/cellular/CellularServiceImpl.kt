/*
 * Implements CellularService by passing each call to DeviceApi. Settings are looked up by
 * Bluetooth id when one is given and by device id otherwise. The two write calls drop the response
 * body and keep only success or failure through the private unit helper.
 */
package cellular

import app.api.DeviceApi
import app.core.Result
import onekey.data.AttachAndClaimRequest
import onekey.data.CellularDeviceSettings
import onekey.data.CellularGateWayCheckIn
import onekey.data.CellularRefreshRate
import onekey.data.CellularRefreshRateRequest

class CellularServiceImpl(
  val api: DeviceApi
) : CellularService {
  override suspend fun fetchDeviceSettings(
    deviceId: String,
    connectedBluetoothId: String?
  ): Result<CellularDeviceSettings> {
    // The device id is only sent when there is no Bluetooth id to look the settings up by
    val fetchId = if (connectedBluetoothId.isNullOrEmpty()) deviceId else null

    // Both fields are always sent, one of them usually as an empty string. For example, deviceId
    // "A1" with no Bluetooth id sends serialNumber "A1" and mpbid "", while Bluetooth id "B7"
    // sends serialNumber "" and mpbid "B7".
    return api.getDeviceSettings(
      serialNumber = fetchId.orEmpty(),
      mpbid = connectedBluetoothId.orEmpty()
    )
  }

  override suspend fun fetchGatewayCheckIn(gailDeviceId: String): Result<CellularGateWayCheckIn> {
    return api.getCellularGatewayScannedItems(gailDeviceId)
  }

  override suspend fun updateRefreshRate(
    deviceId: String,
    refreshRate: CellularRefreshRate
  ): Result<Unit> {
    val payload = CellularRefreshRateRequest(
      deviceId = deviceId,
      refreshRateInMs = refreshRate
    )
    return api.updateDeviceSettings(payload).unit()
  }

  override suspend fun attachAndClaim(
    muid: String,
    refreshRate: CellularRefreshRate?,
    offset: Int?
  ): Result<Unit> {
    // Arguments are positional: offset goes first, refreshRate fifth and muid last, with the other
    // four left null.
    return api.attachAndClaim(
      requestBody = AttachAndClaimRequest(offset, null, null, null, refreshRate, null, muid)
    ).unit()
  }
}

/** A success's data dropped: the caller learns only whether the request went through. */
@Suppress("UNCHECKED_CAST")
private fun Result<*>.unit(): Result<Unit> = if (this is Result.Success) Result.Success(Unit) else this as Result<Unit>
