package roles

/** The account's roles, under the name that these callers import. */
typealias UserRoles = RoleRepository
