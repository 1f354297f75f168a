package com.google.android.libraries.places.api

import android.content.Context

/**
 * Stand-in for Google's Places service (the Places SDK, which Maven Central doesn't serve, and its servers): it is
 * only initialized; the address search (`widget.AutocompleteSupportFragment`) asks the phone's geocoder instead.
 */
object Places {
    private var initialized = false

    fun initialize(context: Context) {
        initialized = true
    }

    fun isInitialized() = initialized
}
