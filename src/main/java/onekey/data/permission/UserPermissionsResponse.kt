package onekey.data.permission

/** The signed-in user's role and what it permits. */
class UserPermissionsResponse(val roleName: String?, val permissions: List<PermissionType?>?)
