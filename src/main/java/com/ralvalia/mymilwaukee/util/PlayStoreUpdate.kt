package com.ralvalia.mymilwaukee.util

import app.store.AppStoreStrings
import java.util.concurrent.TimeUnit

/** After "No" on the update prompt, it stays hidden for a week. */
val MINIMUM_PLAY_STORE_IGNORE_INTERVAL_MILLISECONDS: Long = TimeUnit.DAYS.toMillis(7)

/** The region's store link ([AppStoreStrings.storeUrl]), as the update check opens it. */
fun AppStoreStrings.getStoreUrl(): String = storeUrl
