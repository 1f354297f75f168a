package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.model.Place

/**
 * Stand-in for Google's Places service (the Places SDK, which Maven Central doesn't serve, and its servers): it knows
 * no place until a test hands it some with [report]; what it was handed is what the address search
 * (`widget.AutocompleteSupportFragment`) finds. It looks nothing up by itself.
 */
object Places {
    private var initialized = false
    private val known = mutableListOf<Place>()

    fun initialize(context: Context) {
        initialized = true
    }

    fun isInitialized() = initialized

    /** The service knows [places] too. */
    fun report(vararg places: Place) {
        known += places
    }

    /** The known places whose name or address holds [query]. */
    fun search(query: String) = known.filter { place ->
        listOfNotNull(place.name, place.address).any { it.contains(query.trim(), ignoreCase = true) }
    }
}
