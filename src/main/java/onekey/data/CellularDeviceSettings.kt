package onekey.data

/** A cellular tracker's settings as the backend sends them (`cellular.CellularService.fetchDeviceSettings`): how often it reports. */
class CellularDeviceSettings(val refreshRate: CellularRefreshRate?)
