package summaries

import onekey.data.role.RoleOnly
import onekey.data.role.RoleSummary

/** The roles as a picker offers them, in the same order. */
fun List<RoleOnly>.toSummaries(): List<RoleSummary> = map { RoleSummary(it.id, it.name) }
