package com.ralvalia.mymilwaukee.places.list.filterandsort

/** Which option of the places filter a pick changes. */
enum class Filter { SORT, FILTER, RECENTLY_ADDED }
