package permissions

/** The user's answer to a permission request ([app.effects.PermissionResult]), where the location permission imports it. */
typealias PermissionResult = app.effects.PermissionResult
