package com.ralvalia.mymilwaukee.inventorylist.filter

import com.ralvalia.mymilwaukee.R
import onekey.data.ActionType
import onekey.data.GroupingType
import onekey.data.ItemRecentlyAddedType
import onekey.data.OrderingType

/**
 * These are the keys of oneKeyTickNameMap and must stay distinct.
 */
const val ONE_KEY_ID = 0L
const val TICK_ID = 1L
const val UNTRACKED_ID = 2L

/*
first one is ModelNumber
second ToolNumber
third ItemDescription*/
val orderingNameMap = mapOf(
    OrderingType.MODEL_NUMBER to R.string.inventory_has_just_model_number,
    OrderingType.TOOL_NUMBER to R.string.inventory_has_just_tool_number,
    OrderingType.ITEM_DESCRIPTION to R.string.filter_sort_by_description
)

/**
 * mapOf keeps insertion order, so iterating these maps yields entries in the order written.
 */
val groupingNameMap = mapOf(
    GroupingType.CATEGORY to R.string.filter_sort_by_category,
    GroupingType.DIVISION to R.string.filter_sort_by_division,
    GroupingType.MANUFACTURER to R.string.edit_item_details_manufacturer,
    GroupingType.NONE to R.string.filter_group_by_none,
    GroupingType.PERSON to R.string.filter_person,
    GroupingType.PLACE to R.string.filter_place
)

/*
order for the action filter list is:
Missing, Needs Service, Not Seen in 5 days, Seen Outside Geofence, Low Coin Cell Battery*/

val actionNameMap = mapOf(
    /*ordinal provides the index value of an enum*/
    ActionType.MISSING.ordinal.toLong() to R.string.place_missing_tools,
    ActionType.NEEDS_SERVICE.ordinal.toLong() to R.string.place_needs_service,
    ActionType.NOT_SEEN_X_DAYS.ordinal.toLong() to R.string.place_unseen_in_5_days,
    ActionType.SEEN_OUTSIDE_GEOFENCE.ordinal.toLong() to R.string.seen_outside_geofence,
    ActionType.LOW_COIN_CELL.ordinal.toLong() to R.string.low_coin_cell
)

/**
 * Keys here are Int ordinals, unlike the Long keys of actionNameMap, so a Long lookup finds
 * nothing. Reordering the enum changes every key.
 */
val recentlyAddedNameMap = mapOf(
    ItemRecentlyAddedType.ALL.ordinal to R.string.filter_all,
    ItemRecentlyAddedType.PAST_DAY.ordinal to R.string.past_day,
    ItemRecentlyAddedType.PAST_WEEK.ordinal to R.string.past_week,
    ItemRecentlyAddedType.PAST_30_DAYS.ordinal to R.string.past_30_days
)

/**
 * Entries follow ids 0, 1, 2, so iteration gives one-key tools, then trackers, then untracked
 * items.
 */
val oneKeyTickNameMap = mapOf(
    ONE_KEY_ID to R.string.one_key_tools,
    TICK_ID to R.string.equipment_trackers,
    UNTRACKED_ID to R.string.untracked_items
)
