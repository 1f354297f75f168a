package guards

/** The role's guards, under the name that the note list's view model factory imports. */
typealias PermissionGuardFactory = permissions.PermissionGuardFactory
