package googleplaces

import android.content.Context
import com.google.android.libraries.places.api.Places

/** Starts the Places client once, before the place location's address search is used. */
class GooglePlacesInitializer(private val context: Context) {
    fun initialize() {
        if (!Places.isInitialized()) Places.initialize(context)
    }
}
