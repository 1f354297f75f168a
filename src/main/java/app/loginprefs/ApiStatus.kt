package app.loginprefs

/** The backend's maintenance state, [status.ApiStatus], under the name the sign-in screen imports. */
typealias ApiStatus = status.ApiStatus

fun ApiStatus.hasMaintenanceMessage() = isMaintenanceActive()

fun ApiStatus.maintenanceMessageTitle() = maintenanceTitle()

fun ApiStatus.maintenanceMessageBody() = maintenanceBody()

fun ApiStatus.hasError() = hasMessage()
