package onekey.data

/** A cellular tracker's new report rate, as `app.api.DeviceApi.updateDeviceSettings` posts it. */
data class CellularRefreshRateRequest(val deviceId: String, val refreshRateInMs: CellularRefreshRate)
