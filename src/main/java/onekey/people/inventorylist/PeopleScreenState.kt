package onekey.people.inventorylist

import screenstate.ScreenStateMessage

/** What a person's inventory list shows: its rows, or a message in their place. */
sealed class PeopleScreenState {

    /** The list has rows, so no message is shown. */
    object EMPTY : PeopleScreenState()

    /** None of the person's items needs attention. */
    object NEEDS_ATTENTION : PeopleScreenState(), ScreenStateMessage {
        override val iconSource = R.drawable.ic_check_white_24dp
        override val titleText = R.string.people_inventory_no_attention_title
        override val descriptionText = R.string.people_inventory_no_attention_description
    }

    /** The inventory was never synced, so the person's items aren't known yet. */
    object NO_SYNC : PeopleScreenState(), ScreenStateMessage {
        override val iconSource = R.drawable.ic_can_sync_black_24dp
        override val titleText = R.string.people_inventory_no_sync_title
        override val descriptionText = R.string.people_inventory_no_sync_description
    }

    /** No item is assigned to the person. */
    object NO_ITEMS : PeopleScreenState(), ScreenStateMessage {
        override val iconSource = R.drawable.ic_can_sync_black_24dp
        override val titleText = R.string.people_inventory_no_items_title
        override val descriptionText = R.string.people_inventory_no_items_description
    }

    companion object {
        /** The list's rows, under the name that the fragment checks. */
        val Content: PeopleScreenState get() = EMPTY
    }
}

/** [PeopleScreenState], under the name that the fragment reads. */
typealias InventoryScreenState = PeopleScreenState
