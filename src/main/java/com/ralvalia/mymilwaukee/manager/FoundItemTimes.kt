package com.ralvalia.mymilwaukee.manager

/** The time after which an item found again is announced again: a day. */
internal const val TIME_IN_MILLIS_BETWEEN_NOTIFICATIONS = 24 * 60 * 60 * 1000L
