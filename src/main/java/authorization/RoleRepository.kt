package authorization

/** The account's roles, under the name that the person detail imports. */
typealias RoleRepository = roles.RoleRepository
