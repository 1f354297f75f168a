package databinding

/** InviteEducationActivity's view: the container that its screens go in. */
typealias InviteEducationBinding = com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
