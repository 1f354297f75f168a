package com.ralvalia.mymilwaukee.people.detail

/** A person's invitation, as the API's "inviteStatus" number gives it (1: sent, waiting). */
enum class InviteStatus(val type: Int) {
    NOT_INVITED(0),
    INVITE_ACCEPTED(2),
    INVITE_DECLINED(3),
}
