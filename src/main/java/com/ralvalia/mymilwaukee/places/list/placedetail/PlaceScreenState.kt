package com.ralvalia.mymilwaukee.places.list.placedetail

import com.ralvalia.mymilwaukee.R
import states.EmptyStateScreen

/** What a place's list screen shows: its list, or the empty state that says why it has none. */
interface PlaceScreenState {
    object PlaceInventoryList : PlaceScreenState

    object AssignedPeopleList : PlaceScreenState

    /** The account has no people at all. */
    object NoPeopleAtAll : PlaceScreenState, EmptyStateScreen {
        override val iconSource = R.drawable.empty_icon
        override val titleText = R.string.place_no_people_at_all_title
        override val descriptionText = R.string.place_no_people_at_all_description
    }

    /** No person is assigned to the place. */
    object NoPeopleAssignedToPlace : PlaceScreenState, EmptyStateScreen {
        override val iconSource = R.drawable.empty_icon
        override val titleText = R.string.place_no_assigned_people_title
        override val descriptionText = R.string.place_no_assigned_people_description
    }

    /** The account has no items at all. */
    object NoItemsAtAll : PlaceScreenState, EmptyStateScreen {
        override val iconSource = R.drawable.empty_icon
        override val titleText = R.string.place_no_items_at_all_title
        override val descriptionText = R.string.place_no_items_at_all_description
    }

    /** No item is assigned to the place. */
    object NoItemsAssignedToPlace : PlaceScreenState, EmptyStateScreen {
        override val iconSource = R.drawable.empty_icon
        override val titleText = R.string.place_no_assigned_items_title
        override val descriptionText = R.string.place_no_assigned_items_description
    }

    /** The list's filter lets no item or person through. */
    object GenericEmptyList : PlaceScreenState, EmptyStateScreen {
        override val iconSource = R.drawable.empty_icon
        override val titleText = R.string.place_empty_list_title
        override val descriptionText = R.string.place_empty_list_description
    }
}
