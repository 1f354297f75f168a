package roledata

/** [roles.RoleRepository] under the name that role selection gives it. */
typealias RolesRepository = roles.RoleRepository
