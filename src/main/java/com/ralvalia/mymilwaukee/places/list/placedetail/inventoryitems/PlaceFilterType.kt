package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

/** Which of a place's items its item list shows, passed to that list by [value]. */
enum class PlaceFilterType(val value: Int) {
    ASSIGNED_ITEMS(0),
    MISSING_ITEMS(1),
    SERVICE_ITEMS(2),
    UNSEEN_ITEMS(3),
    OUTSIDE_GEOFENCE_ITEMS(4),
}
