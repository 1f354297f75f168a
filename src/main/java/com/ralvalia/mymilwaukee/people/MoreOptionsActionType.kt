package com.ralvalia.mymilwaukee.people

/** A person's more-options sheet: remove them (position 0) or edit their details (position 1). */
sealed class MoreOptionsActionType {
    object Remove : MoreOptionsActionType()
    object Edit : MoreOptionsActionType()

    companion object {
        operator fun invoke(position: Int): MoreOptionsActionType = if (position == 0) Remove else Edit
    }
}
