package N4

/** The map under its shrunk name (the place location's `width()`): the served GoogleMap. */
typealias a_2 = com.google.android.gms.maps.GoogleMap
