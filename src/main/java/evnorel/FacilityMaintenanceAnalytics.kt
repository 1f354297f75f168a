package evnorel

import devices.DeviceIds
import firebase.FirebaseEvent
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

/** A firmware update of the connected tool was started, by its serial number. */
class FacilityMaintenanceAnalytics(viewModel: EvnoRelViewModel) : FirebaseEvent("facility_maintenance_firmware_update") {
    val serialNumber = DeviceIds.serialNumber(viewModel.toolConnection.device)
}
