package databinding

/** PendingInviteActivity's view: the container that its screens go in. */
typealias PendingInviteBinding = com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
