package com.ralvalia.mymilwaukee.people.list

/** One row of the people list, as the list shows it. */
data class PeopleListItemSummary(
    val id: Long,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val initials: String,
    val hasAccountUserId: Boolean,
    val phone: String?,
    val email: String?,
    val itemCount: Int,
    val placeCount: Int,
    val needsAttentionCount: Int,
    val needsAttention: Boolean,
)
