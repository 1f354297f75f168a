package navigation

/** The invite education's navigation, under the name its view model imports. */
typealias InviteNavigation = invite.InviteEducationComponent
