package device

/** The permissions that the app holds on the device, under the name that the person detail imports. */
typealias DevicePermissions = app.permissions.PermissionChecker
