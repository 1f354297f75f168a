package onekey.data.role

/** One role as `app.api.RoleApi.getRole` answers it: its name, description, avatar's number and what it grants, each by name. */
data class RoleResponse(
    val name: String,
    val description: String? = null,
    val avatarIndex: Int? = null,
    val permissions: List<Permission> = emptyList(),
) {
    data class Permission(val name: String)
}
