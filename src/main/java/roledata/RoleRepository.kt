package roledata

/** The account's roles, under the name that these callers import. */
typealias RoleRepository = roles.RoleRepository
