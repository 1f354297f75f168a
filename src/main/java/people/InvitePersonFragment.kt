package people

/** The invite success dialog, under the name that the invite screen's navigation opens it by. */
typealias InvitePersonFragment = invite.InviteSuccessDialogFragment
