package com.ralvalia.mymilwaukee.people.detail

/**
 * A person's invitation, as the API's "inviteStatus" number gives it (1: sent, waiting). Declined is 2: the invite
 * screen keeps the address editable for codes 0 and 2, as the person screen does for the never invited and the declined.
 */
enum class InviteStatus(val type: Int) {
    NOT_INVITED(0),
    INVITE_SENT(1),
    INVITE_ACCEPTED(3),
    INVITE_DECLINED(2),
}
