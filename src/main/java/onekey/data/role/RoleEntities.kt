package onekey.data.role

import onekey.inventory.bulk.RoleDataResponse

/** The account's roles as the bulk sync sends them, as a picker offers them. */
fun List<RoleDataResponse>.toRoleEntityList(): List<RoleSummary> = map { RoleSummary(it.roleId, it.name) }
