package app.roles

/** [roles.RoleRepository] under the name that the role screens import. */
typealias RoleRepository = roles.RoleRepository
