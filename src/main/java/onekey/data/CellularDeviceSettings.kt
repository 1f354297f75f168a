package onekey.data

/** A cellular tracker's settings as the backend sends them (`cellular.CellularService.fetchDeviceSettings`); types only: nothing in the build reads one yet. */
class CellularDeviceSettings
