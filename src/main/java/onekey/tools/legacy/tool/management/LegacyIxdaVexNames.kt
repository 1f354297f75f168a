package onekey.tools.legacy.tool.management

import app.bluetooth.BluetoothAccess
import inventory.notifications.NotificationsRepository

/** [BluetoothAccess.isEnabled], as the legacy tool management reads it. */
internal val BluetoothAccess.isEnabled: Boolean get() = isEnabled()

/** The tool's alerts: the notifications of the inventory item [id] ([NotificationsRepository.getNotifications]). */
internal fun NotificationsRepository.checkForAlertNotifications(id: Int) = getNotifications(id)
