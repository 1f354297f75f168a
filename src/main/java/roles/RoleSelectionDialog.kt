package roles

/** The role picker, under the name that the list click listener imports. */
typealias RoleSelectionDialog = memberrole.MemberRoleFragment
